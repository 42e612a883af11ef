/*
 * Base for StatusBinding that exposes the ad container, back button, location container, image and
 * name, and the success, failure and time texts as final public fields. Each field is assigned
 * once in the constructor, and the remaining arguments go to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.ads.nativetemplates.TemplateView;

public abstract class StatusBindingBase extends ViewDataBinding {
   public final FrameLayout adContainer;
   public final ImageView backButton;
   public final TextView failedText;
   public final RelativeLayout locationContainer;
   public final ImageView locationImage;
   public final TextView locationName;
   public final TextView successText;
   public final TextView timeText;

   /**
    * successText is filled from the view with ID sucTextView and failedText from failedTextView,
    * per StatusBinding's casts. The TextView parameters are matched by position only.
    */
   public StatusBindingBase(Object bindingComponent, View root, int localFieldCount, FrameLayout adContainer, ImageView backButton, TextView failedText, RelativeLayout locationContainer, ImageView locationImage, TextView locationName, TemplateView nativeTemplate, TemplateView nativeTemplateLarge, TextView successText, TextView timeText) {
      super(bindingComponent, root, localFieldCount);
      this.adContainer = adContainer;
      this.backButton = backButton;
      this.failedText = failedText;
      this.locationContainer = locationContainer;
      this.locationImage = locationImage;
      this.locationName = locationName;
      this.successText = successText;
      this.timeText = timeText;
   }
}
