package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cc.vp.R;
import com.google.android.ads.nativetemplates.TemplateView;

public class HomeBinding extends HomeBindingBase {
   public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
   public long mDirtyFlags = -1L;

   static {
      // Each ID maps to its slot in the array that mapBindings returns. Slot 0 is kept for the
      // layout root, so indices start at 1.
      VIEWS_WITH_IDS.put(R.id.topBg, 1);
      VIEWS_WITH_IDS.put(R.id.setBtn, 2);
      VIEWS_WITH_IDS.put(R.id.titleView, 3);
      VIEWS_WITH_IDS.put(R.id.lightBtn, 4);
      VIEWS_WITH_IDS.put(R.id.locationContain, 5);
      VIEWS_WITH_IDS.put(R.id.locationNameView, 6);
      VIEWS_WITH_IDS.put(R.id.locationImageView, 7);
      VIEWS_WITH_IDS.put(R.id.delayView, 8);
      VIEWS_WITH_IDS.put(R.id.statusTextView, 9);
      VIEWS_WITH_IDS.put(R.id.timeView, 10);
      VIEWS_WITH_IDS.put(R.id.connectContain, 11);
      VIEWS_WITH_IDS.put(R.id.statusBgView, 12);
      VIEWS_WITH_IDS.put(R.id.statusImageView, 13);
      VIEWS_WITH_IDS.put(R.id.adContain, 14);
      VIEWS_WITH_IDS.put(R.id.main_native, 15);
      VIEWS_WITH_IDS.put(R.id.main_native_large, 16);
   }

   public HomeBinding(DataBindingComponent bindingComponent, View root) {
      // 17 slots: the highest index in the table, 16, plus one.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, VIEWS_WITH_IDS));
   }

   private HomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Argument order must match the base constructor's parameters, not the table. For example,
      // slot 14 (adContain) comes first as the FrameLayout and slot 1 (topBg) last. A layout view
      // whose type differs from its cast fails here with ClassCastException, and the root's tag is
      // cleared after the lookup.
      super(bindingComponent, root, 0, (FrameLayout) bindings[14], (RelativeLayout) bindings[11], (TextView) bindings[8], (ImageView) bindings[4], (RelativeLayout) bindings[5], (ImageView) bindings[7], (TextView) bindings[6], (TemplateView) bindings[15], (TemplateView) bindings[16], (ImageView) bindings[2], (ImageView) bindings[12], (ImageView) bindings[13], (TextView) bindings[9], (TextView) bindings[10], (TextView) bindings[3], (ImageView) bindings[1]);
      ((RelativeLayout) bindings[0]).setTag(null);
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
