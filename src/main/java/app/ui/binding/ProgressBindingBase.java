/*
 * Base for ProgressBinding that keeps its single ProgressBar in a final public field and forwards
 * the rest to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

public abstract class ProgressBindingBase extends ViewDataBinding {
   public final ProgressBar progressBar;

   public ProgressBindingBase(Object bindingComponent, View root, int localFieldCount, ProgressBar progressBar) {
      super(bindingComponent, root, localFieldCount);
      this.progressBar = progressBar;
   }
}
