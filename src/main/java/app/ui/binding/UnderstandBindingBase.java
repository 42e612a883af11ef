/*
 * Base for UnderstandBinding that keeps its one TextView in a final public field and passes the
 * rest to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class UnderstandBindingBase extends ViewDataBinding {
   public final TextView understandButton;

   public UnderstandBindingBase(Object bindingComponent, View root, int localFieldCount, TextView understandButton) {
      super(bindingComponent, root, localFieldCount);
      this.understandButton = understandButton;
   }
}
