/*
 * Wraps an inflated layout with three views found by ID (backBtn, versionTextView, privacyBtn).
 * The constructor hands them to the base class, tags the root with this binding and marks a bind
 * as pending. executeBindings only resets that mark, because the class binds no variables.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cc.vp.R;

public class AboutBinding extends AboutBindingBase {
   public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
   public long mDirtyFlags = -1L;

   static {
      VIEWS_WITH_IDS.put(R.id.backBtn, 1);
      VIEWS_WITH_IDS.put(R.id.versionTextView, 2);
      VIEWS_WITH_IDS.put(R.id.privacyBtn, 3);
   }

   public AboutBinding(DataBindingComponent bindingComponent, View root) {
      // The array has 4 slots because the highest index in VIEWS_WITH_IDS is 3, and slot 0 holds
      // the layout root.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, VIEWS_WITH_IDS));
   }

   private AboutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[2]);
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
         // Stays true from construction until executeBindings first runs.
         if(this.mDirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }
}
