/*
 * Holds the wrapped icon and the star repeat count that TintedDrawable.draw reads; the default of
 * -1 means tile across the width.
 */
package app.drawable;

import android.graphics.drawable.Drawable;

/**
 * 着色图标 Drawable
 */
public class TintedIconDrawable extends TintedDrawable {
    
    public Drawable icon;
    public int repeatCount = -1;

    public TintedIconDrawable(Drawable icon) {
        this.icon = icon;
    }

    @Override
    public Drawable mutate() {
        icon = icon.mutate();
        return this;
    }
}
