package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cc.vp.R;
import com.google.android.ads.nativetemplates.TemplateView;

public class StatusBinding extends StatusBindingBase {
   public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
   public long mDirtyFlags = -1L;

   static {
      // Indices run 1 to 10 in the order the IDs are listed, and mapBindings places each found
      // view at its index.
      VIEWS_WITH_IDS.put(R.id.backBtn, 1);
      VIEWS_WITH_IDS.put(R.id.timeView, 2);
      VIEWS_WITH_IDS.put(R.id.sucTextView, 3);
      VIEWS_WITH_IDS.put(R.id.failedTextView, 4);
      VIEWS_WITH_IDS.put(R.id.locationContain, 5);
      VIEWS_WITH_IDS.put(R.id.locationNameView, 6);
      VIEWS_WITH_IDS.put(R.id.locationImageView, 7);
      VIEWS_WITH_IDS.put(R.id.adContain, 8);
      VIEWS_WITH_IDS.put(R.id.main_native, 9);
      VIEWS_WITH_IDS.put(R.id.main_native_large, 10);
   }

   public StatusBinding(DataBindingComponent bindingComponent, View root) {
      // Eleven slots: the highest index, 10, plus the root at 0.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, VIEWS_WITH_IDS));
   }

   private StatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Casts follow the base constructor's order: slot 8 (adContain) first, then 1 (backBtn) and
      // 4 (failedTextView). Next come 5, 7 and 6 for the location views and 9 and 10 for the
      // templates, then 3 (sucTextView) and finally 2 (timeView).
      super(bindingComponent, root, 0, (FrameLayout) bindings[8], (ImageView) bindings[1], (TextView) bindings[4], (RelativeLayout) bindings[5], (ImageView) bindings[7], (TextView) bindings[6], (TemplateView) bindings[9], (TemplateView) bindings[10], (TextView) bindings[3], (TextView) bindings[2]);
      ((LinearLayoutCompat) bindings[0]).setTag(null);
      root.setTag(R.id.dataBinding, this);
      synchronized(this) {
         this.mDirtyFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   public void executeBindings() {
      // Clearing under the same lock as hasPendingBindings means a reader sees either the pending
      // 1 or the cleared 0.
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
