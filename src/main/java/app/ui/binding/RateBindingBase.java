/*
 * Base for RateBinding that exposes the back button, rate button and rating bar as final public
 * fields set once in the constructor. The binding component, root and local field count go to
 * ViewDataBinding unchanged.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public abstract class RateBindingBase extends ViewDataBinding {
   public final ImageView backButton;
   public final TextView rateButton;
   public final MaterialRatingBar rateView;

   public RateBindingBase(Object bindingComponent, View root, int localFieldCount, ImageView backButton, TextView rateButton, MaterialRatingBar rateView) {
      super(bindingComponent, root, localFieldCount);
      this.backButton = backButton;
      this.rateButton = rateButton;
      this.rateView = rateView;
   }
}
