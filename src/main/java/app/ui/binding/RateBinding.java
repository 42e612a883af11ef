package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cc.vp.R;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class RateBinding extends RateBindingBase {
   public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
   public long mDirtyFlags = -1L;

   static {
      VIEWS_WITH_IDS.put(R.id.backBtn, 1);
      VIEWS_WITH_IDS.put(R.id.rateView, 2);
      VIEWS_WITH_IDS.put(R.id.rateBtn, 3);
   }

   public RateBinding(DataBindingComponent bindingComponent, View root) {
      // Four slots: the highest table index, 3, plus one.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, VIEWS_WITH_IDS));
   }

   private RateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Slots are passed in the base constructor's order 1, 3, 2, so slot 3 (rateBtn) becomes
      // rateButton and slot 2 (rateView) becomes the MaterialRatingBar.
      super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[3], (MaterialRatingBar) bindings[2]);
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
