/*
 * Base for TermsBinding that keeps the accept and terms TextViews in final public fields. As both
 * share a type, only parameter order tells them apart.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TermsBindingBase extends ViewDataBinding {
   public final TextView acceptButton;
   public final TextView termsButton;

   public TermsBindingBase(Object bindingComponent, View root, int localFieldCount, TextView acceptButton, TextView termsButton) {
      super(bindingComponent, root, localFieldCount);
      this.acceptButton = acceptButton;
      this.termsButton = termsButton;
   }
}
