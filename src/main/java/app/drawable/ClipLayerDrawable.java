/*
 * Subclasses ClipDrawable only to keep, in a public final field set once by the constructor, the
 * drawable passed in.
 */
package app.drawable;

import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;

/**
 * 裁剪图层 Drawable: a ClipDrawable that keeps the drawable it wraps.
 */
public class ClipLayerDrawable extends ClipDrawable {

    public final Drawable wrapped;

    public ClipLayerDrawable(Drawable drawable, int gravity, int orientation) {
        super(drawable, gravity, orientation);
        wrapped = drawable;
    }
}
