package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cc.vp.R;

public class ProgressBinding extends ProgressBindingBase {
   public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
   public long mDirtyFlags = -1L;

   static {
      VIEWS_WITH_IDS.put(R.id.progressBar, 1);
   }

   public ProgressBinding(DataBindingComponent bindingComponent, View root) {
      // Two slots: 0 for the root, 1 for progressBar.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, VIEWS_WITH_IDS));
   }

   private ProgressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0, (ProgressBar) bindings[1]);
      ((LinearLayoutCompat) bindings[0]).setTag(null);
      root.setTag(R.id.dataBinding, this);
      synchronized(this) {
         this.mDirtyFlags = 1L;
      }

      // Schedules the base class's rebind pass, which ends in executeBindings and so clears the
      // flag set just above.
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
