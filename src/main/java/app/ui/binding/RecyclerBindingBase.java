/*
 * Base for RecyclerBinding that exposes the ad container, back button and RecyclerView as final
 * public fields set once in the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.ads.nativetemplates.TemplateView;

public abstract class RecyclerBindingBase extends ViewDataBinding {
   public final FrameLayout adContainer;
   public final ImageView backButton;
   public final RecyclerView recyclerView;

   /**
    * Arguments must arrive in this order, since RecyclerBinding's casts supply them by position.
    */
   public RecyclerBindingBase(Object bindingComponent, View root, int localFieldCount, FrameLayout adContainer, ImageView backButton, TemplateView nativeTemplate, TemplateView nativeTemplateLarge, RecyclerView recyclerView) {
      super(bindingComponent, root, localFieldCount);
      this.adContainer = adContainer;
      this.backButton = backButton;
      this.recyclerView = recyclerView;
   }
}
