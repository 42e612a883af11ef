/*
 * Keeps alpha, an explicit color filter and a tint (state list plus PorterDuff mode, SRC_IN by
 * default), and applies them to the wrapped icon only at draw time. The setters update a field,
 * rebuild tintFilter through updateTintFilter and invalidate; draw then prefers the explicit
 * filter over the tint filter. Drawing scales the icon to the bounds height and either tiles it or
 * spreads repeatCount copies evenly. draw casts this to TintedIconDrawable, so a subclass that is
 * not one fails with ClassCastException.
 */
package app.drawable;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * 支持着色的 Drawable 基类
 */
public abstract class TintedDrawable extends Drawable implements TintableDrawable {
    
    /**
     * Its newDrawable returns this same instance, so every drawable created from the state shares
     * these fields.
     */
    public TintedConstantState constantState;
    public int alpha = 255;
    public ColorFilter colorFilter;
    public PorterDuffColorFilter tintFilter;
    public ColorStateList tintList;
    public PorterDuff.Mode tintMode = PorterDuff.Mode.SRC_IN;

    public TintedDrawable() {
        constantState = new TintedConstantState();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        // Empty bounds return early; a zero height would otherwise give a scale of 0 and a
        // division by zero below.
        if (bounds.width() == 0 || bounds.height() == 0) {
            return;
        }
        
        int restoreCount = canvas.save();
        // Icon bounds below are relative to the top-left corner; restoreToCount at the end undoes
        // both this translate and the scale.
        canvas.translate(bounds.left, bounds.top);
        int boundsWidth = bounds.width();
        int boundsHeight = bounds.height();
        
        ((TintedIconDrawable) this).icon.setAlpha(alpha);
        ColorFilter filter = colorFilter == null ? tintFilter : colorFilter;
        // A null filter clears the one set on an earlier draw.
        ((TintedIconDrawable) this).icon.setColorFilter(filter);
        
        int iconHeight = ((TintedIconDrawable) this).icon.getIntrinsicHeight();
        // Example: bounds 240 by 48 with a 36-high icon give scale 1.333, so the width becomes 180
        // in icon units.
        float scale = boundsHeight / (float) iconHeight;
        canvas.scale(scale, scale);
        float scaledWidth = boundsWidth / scale;
        int repeatCount = ((TintedIconDrawable) this).repeatCount;
        
        // The default of -1 lands here: tiles start at x = 0 and continue while x is below the
        // scaled width, so the last tile may extend past it.
        if (repeatCount < 0) {
            int iconWidth = ((TintedIconDrawable) this).icon.getIntrinsicWidth();
            for (int x = 0; x < scaledWidth; x += iconWidth) {
                ((TintedIconDrawable) this).icon.setBounds(x, 0, x + iconWidth, iconHeight);
                ((TintedIconDrawable) this).icon.draw(canvas);
            }
        } else {
            // Each star is centered in an equal slot: width 180 and 5 stars give step 36 and
            // centers 18, 54, 90, 126 and 162. A count of 0 runs no iterations.
            float step = scaledWidth / repeatCount;
            for (int i = 0; i < repeatCount; i++) {
                int iconWidth = ((TintedIconDrawable) this).icon.getIntrinsicWidth();
                float center = (i + 0.5f) * step;
                float halfWidth = iconWidth / 2.0f;
                ((TintedIconDrawable) this).icon.setBounds(
                    Math.round(center - halfWidth),
                    0,
                    Math.round(center + halfWidth),
                    iconHeight
                );
                ((TintedIconDrawable) this).icon.draw(canvas);
            }
        }
        
        canvas.restoreToCount(restoreCount);
    }

    /**
     * Returns whether the filter changed: building a new filter always counts, while clearing one
     * counts only if one existed before. A state the list has no color for uses 0.
     */
    public final boolean updateTintFilter() {
        if (tintList != null && tintMode != null) {
            int colorForState = tintList.getColorForState(getState(), 0);
            tintFilter = new PorterDuffColorFilter(colorForState, tintMode);
            return true;
        } else {
            boolean shouldUpdate = (tintFilter != null);
            tintFilter = null;
            return shouldUpdate;
        }
    }

    @Override
    public int getAlpha() {
        return alpha;
    }

    @Override
    public ColorFilter getColorFilter() {
        return colorFilter;
    }

    @Override
    public ConstantState getConstantState() {
        return constantState;
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public boolean isStateful() {
        // Only a state-dependent tint list makes the drawable stateful, so that onStateChange
        // rebuilds the filter for the new state.
        return tintList != null && tintList.isStateful();
    }

    @Override
    public boolean onStateChange(int[] state) {
        return updateTintFilter();
    }

    @Override
    public void setAlpha(int alpha) {
        // Invalidates only on a real change, which avoids redraws when the same alpha is set
        // again.
        if (this.alpha != alpha) {
            this.alpha = alpha;
            invalidateSelf();
        }
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        this.colorFilter = colorFilter;
        invalidateSelf();
    }

    @Override
    public void setTint(int tintColor) {
        // A single color becomes a state list that gives that color in every state.
        setTintList(ColorStateList.valueOf(tintColor));
    }

    @Override
    public void setTintList(ColorStateList tint) {
        tintList = tint;
        if (updateTintFilter()) {
            invalidateSelf();
        }
    }

    @Override
    public void setTintMode(PorterDuff.Mode tintMode) {
        this.tintMode = tintMode;
        if (updateTintFilter()) {
            invalidateSelf();
        }
    }
    
    public class TintedConstantState extends ConstantState {
        @Override
        public int getChangingConfigurations() {
            return 0;
        }
        
        @Override
        public Drawable newDrawable() {
            // Returns this instance, not a copy.
            return TintedDrawable.this;
        }
    }
}
