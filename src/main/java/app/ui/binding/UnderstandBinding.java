package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cc.vp.R;

public class UnderstandBinding extends UnderstandBindingBase {
   public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
   public long mDirtyFlags = -1L;

   static {
      VIEWS_WITH_IDS.put(R.id.understandBtn, 1);
   }

   public UnderstandBinding(DataBindingComponent bindingComponent, View root) {
      // Two slots: root at 0, understandBtn at 1.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, VIEWS_WITH_IDS));
   }

   private UnderstandBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0, (TextView) bindings[1]);
      ((LinearLayoutCompat) bindings[0]).setTag(null);
      // Lets the binding be found again from its root view through the data binding tag.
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
