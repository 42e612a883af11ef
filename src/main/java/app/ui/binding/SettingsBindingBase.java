/*
 * Base for SettingsBinding that exposes the about, privacy, rate and terms buttons, version text,
 * back button and ad container as final public fields. The fields are assigned once in the
 * constructor, and the component, root and local field count are forwarded to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.ads.nativetemplates.TemplateView;

public abstract class SettingsBindingBase extends ViewDataBinding {
   public final TextView aboutButton;
   public final FrameLayout adContainer;
   public final ImageView backButton;
   public final TextView privacyButton;
   public final TextView rateButton;
   public final TextView termsButton;
   public final TextView versionText;

   /**
    * The five TextView parameters are told apart only by position. SettingsBinding passes slots 3,
    * 6, 4, 5 and 2 for aboutButton, privacyButton, rateButton, termsButton and versionText.
    */
   public SettingsBindingBase(Object bindingComponent, View root, int localFieldCount, TextView aboutButton, FrameLayout adContainer, ImageView backButton, TemplateView nativeTemplate, TemplateView nativeTemplateLarge, TextView privacyButton, TextView rateButton, TextView termsButton, TextView versionText) {
      super(bindingComponent, root, localFieldCount);
      this.aboutButton = aboutButton;
      this.adContainer = adContainer;
      this.backButton = backButton;
      this.privacyButton = privacyButton;
      this.rateButton = rateButton;
      this.termsButton = termsButton;
      this.versionText = versionText;
   }
}
