/*
 * Builds a three-layer star rating drawable: a background row of stars, a secondary-progress layer
 * and a progress layer, each ending in a TintedIconDrawable tinted from a theme color attribute.
 * The two upper layers are ClipLayerDrawable wrappers anchored left, and the constructor gives the
 * layers the standard progress ids so findDrawableByLayerId can find them. getLayer unwraps those
 * clip layers to reach the tinted icon. setStarCount pushes one repeat count into all three icons
 * so they lay out the same number of stars.
 */
package app.drawable;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.Gravity;

import com.cc.vp.R;

import app.compat.DrawableResources;

/**
 * 星形图层 Drawable
 */
public class StarLayerDrawable extends LayerDrawable {
    
    /**
     * The checked flag picks both the background color attribute and whether the background and
     * middle icons are filled or outlined.
     */
    public StarLayerDrawable(Context context, boolean isChecked) {
        super(createLayers(context, isChecked));
        // Indices follow the order createLayers fills the array; getLayer relies on these ids and
        // on layers 1 and 2 being ClipLayerDrawable.
        setId(0, android.R.id.background);
        setId(1, android.R.id.secondaryProgress);
        setId(2, android.R.id.progress);
    }
    
    private static Drawable[] createLayers(Context context, boolean isChecked) {
        int attr = isChecked ? R.attr.colorControlHighlight : R.attr.colorControlNormal;
        int drawableRes = isChecked ? R.drawable.mrb_star_icon_black_36dp : R.drawable.mrb_star_border_icon_black_36dp;
        Drawable[] layers = new Drawable[3];
        layers[0] = createTintedIcon(drawableRes, attr, context);
        Drawable middleLayer;
        
        // When checked, the middle layer is a filled star tinted fully transparent under SRC_IN.
        if (isChecked) {
            Drawable rawIcon = DrawableResources.getDrawable(context, R.drawable.mrb_star_icon_black_36dp);
            TintedIconDrawable tinted = new TintedIconDrawable(rawIcon);
            // mutate swaps in a mutated icon, so the alpha and color filter that draw sets on it
            // do not reach other drawables loaded from the same resource.
            tinted.mutate();
            tinted.setTint(Color.TRANSPARENT);
            middleLayer = new ClipLayerDrawable(tinted, Gravity.LEFT, ClipDrawable.HORIZONTAL);
        } else {
            Drawable icon = createTintedIcon(R.drawable.mrb_star_border_icon_black_36dp, R.attr.colorControlActivated, context);
            middleLayer = new ClipLayerDrawable(icon, Gravity.LEFT, ClipDrawable.HORIZONTAL);
        }
        
        layers[1] = middleLayer;
        Drawable icon = createTintedIcon(R.drawable.mrb_star_icon_black_36dp, R.attr.colorControlActivated, context);
        layers[2] = new ClipLayerDrawable(icon, Gravity.LEFT, ClipDrawable.HORIZONTAL);
        return layers;
    }

    public static Drawable createTintedIcon(int iconResId, int colorAttr, Context context) {
        int color;
        // An attribute the theme does not resolve yields 0, a fully transparent color; recycle
        // sits in finally so the TypedArray is returned even if getColor throws.
        TypedArray attributes = context.obtainStyledAttributes(new int[]{colorAttr});
        try {
            color = attributes.getColor(0, 0);
        } finally {
            attributes.recycle();
        }
        Drawable rawIcon = DrawableResources.getDrawable(context, iconResId);
        TintedIconDrawable tinted = new TintedIconDrawable(rawIcon);
        tinted.mutate();
        tinted.setTint(color);
        return tinted;
    }

    @SuppressLint("NewApi")
    public final TintedIconDrawable getLayer(int layerId) {
        Drawable layer = findDrawableByLayerId(layerId);
        if (layerId == android.R.id.background) {
            return (TintedIconDrawable) layer;
        }
        if (layerId == android.R.id.progress || layerId == android.R.id.secondaryProgress) {
            // The tinted icon sits in the clip layer's wrapped field; a layer of another type here
            // fails with ClassCastException.
            return (TintedIconDrawable) ((ClipLayerDrawable) layer).wrapped;
        }
        // Any other id has no tinted icon behind it.
        throw new RuntimeException();
    }

    /**
     * A negative count makes each icon tile across the width instead, and zero draws no stars at
     * all.
     */
    public void setStarCount(int starCount) {
        TintedIconDrawable background = getLayer(android.R.id.background);
        background.repeatCount = starCount;
        background.invalidateSelf();
        TintedIconDrawable secondaryProgress = getLayer(android.R.id.secondaryProgress);
        secondaryProgress.repeatCount = starCount;
        secondaryProgress.invalidateSelf();
        TintedIconDrawable progress = getLayer(android.R.id.progress);
        progress.repeatCount = starCount;
        progress.invalidateSelf();
    }
}
