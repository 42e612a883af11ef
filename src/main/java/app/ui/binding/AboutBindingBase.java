/*
 * Base for AboutBinding that keeps its three views in final public fields set once here, and
 * forwards the component, root and local field count to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AboutBindingBase extends ViewDataBinding {
   public final ImageView backButton;
   public final TextView privacyButton;
   public final TextView versionText;

   public AboutBindingBase(Object bindingComponent, View root, int localFieldCount, ImageView backButton, TextView privacyButton, TextView versionText) {
      super(bindingComponent, root, localFieldCount);
      this.backButton = backButton;
      this.privacyButton = privacyButton;
      this.versionText = versionText;
   }
}
