package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cc.vp.R;
import com.google.android.ads.nativetemplates.TemplateView;

public class SettingsBinding extends SettingsBindingBase {
   public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
   public long mDirtyFlags = -1L;

   static {
      // Slot numbers follow this table, not the base constructor; the constructor below reorders
      // them.
      VIEWS_WITH_IDS.put(R.id.backBtn, 1);
      VIEWS_WITH_IDS.put(R.id.versionTextView, 2);
      VIEWS_WITH_IDS.put(R.id.aboutBtn, 3);
      VIEWS_WITH_IDS.put(R.id.rateBtn, 4);
      VIEWS_WITH_IDS.put(R.id.termsBtn, 5);
      VIEWS_WITH_IDS.put(R.id.privacyBtn, 6);
      VIEWS_WITH_IDS.put(R.id.adContain, 7);
      VIEWS_WITH_IDS.put(R.id.main_native, 8);
      VIEWS_WITH_IDS.put(R.id.main_native_large, 9);
   }

   public SettingsBinding(DataBindingComponent bindingComponent, View root) {
      // Ten slots: the highest index, 9, plus one for the root at 0.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, VIEWS_WITH_IDS));
   }

   private SettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Example of the reordering: slot 3 (aboutBtn) comes first to fill aboutButton, and slot 2
      // (versionTextView) comes last to fill versionText. Five TextViews travel here, so a swapped
      // slot would compile and bind the wrong view.
      super(bindingComponent, root, 0, (TextView) bindings[3], (FrameLayout) bindings[7], (ImageView) bindings[1], (TemplateView) bindings[8], (TemplateView) bindings[9], (TextView) bindings[6], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[2]);
      ((LinearLayoutCompat) bindings[0]).setTag(null);
      root.setTag(R.id.dataBinding, this);
      synchronized(this) {
         this.mDirtyFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   public void executeBindings() {
      synchronized(this) {
         this.mDirtyFlags = 0L;
      }
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         if(this.mDirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }
}
