/*
 * Contract for drawables whose color can be set as one color, a color state list or a PorterDuff
 * blend mode.
 */
package app.drawable;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

/**
 * 可着色的 Drawable 接口
 */
public interface TintableDrawable {
    void setTint(int tintColor);
    void setTintList(ColorStateList tint);
    void setTintMode(PorterDuff.Mode tintMode);
}
