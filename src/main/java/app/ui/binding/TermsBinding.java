package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cc.vp.R;

public class TermsBinding extends TermsBindingBase {
   public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
   public long mDirtyFlags = -1L;

   static {
      VIEWS_WITH_IDS.put(R.id.termsBtn, 1);
      VIEWS_WITH_IDS.put(R.id.acceptBtn, 2);
   }

   public TermsBinding(DataBindingComponent bindingComponent, View root) {
      // Three slots: root at 0, termsBtn at 1, acceptBtn at 2.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, VIEWS_WITH_IDS));
   }

   private TermsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The base wants acceptButton first, so slot 2 is passed before slot 1. Swapping them would
      // compile but cross the two buttons.
      super(bindingComponent, root, 0, (TextView) bindings[2], (TextView) bindings[1]);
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
