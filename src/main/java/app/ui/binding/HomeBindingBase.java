/*
 * Base for HomeBinding that receives the layout's views in a fixed parameter order and exposes
 * them as final public fields that callers use directly. The binding component, root and local
 * field count go unchanged to the ViewDataBinding super constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.ads.nativetemplates.TemplateView;

public abstract class HomeBindingBase extends ViewDataBinding {
   /**
    * Each field is assigned once in the constructor, so it keeps pointing at the view from the one
    * root this binding was built for.
    */
   public final FrameLayout adContainer;
   public final RelativeLayout connectContainer;
   public final TextView delayText;
   public final ImageView lightButton;
   public final RelativeLayout locationContainer;
   public final ImageView locationImage;
   public final TextView locationName;
   public final ImageView setButton;
   public final ImageView statusBackground;
   public final ImageView statusImage;
   public final TextView statusText;
   public final TextView timeText;

   /**
    * Parameter order is the contract with HomeBinding's casts. Reordering parameters of the same
    * type, such as the ImageView ones, would still compile but would put the wrong view in a
    * field.
    */
   public HomeBindingBase(Object bindingComponent, View root, int localFieldCount, FrameLayout adContainer, RelativeLayout connectContainer, TextView delayText, ImageView lightButton, RelativeLayout locationContainer, ImageView locationImage, TextView locationName, TemplateView nativeTemplate, TemplateView nativeTemplateLarge, ImageView setButton, ImageView statusBackground, ImageView statusImage, TextView statusText, TextView timeText, TextView titleText, ImageView topBackground) {
      super(bindingComponent, root, localFieldCount);
      this.adContainer = adContainer;
      this.connectContainer = connectContainer;
      this.delayText = delayText;
      this.lightButton = lightButton;
      this.locationContainer = locationContainer;
      this.locationImage = locationImage;
      this.locationName = locationName;
      this.setButton = setButton;
      this.statusBackground = statusBackground;
      this.statusImage = statusImage;
      this.statusText = statusText;
      this.timeText = timeText;
   }
}
