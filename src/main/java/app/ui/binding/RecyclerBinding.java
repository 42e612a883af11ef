package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cc.vp.R;
import com.google.android.ads.nativetemplates.TemplateView;

public class RecyclerBinding extends RecyclerBindingBase {
   public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
   public long mDirtyFlags = -1L;

   static {
      // The index space belongs to this class alone. backBtn is 1 here as in several other
      // bindings, but each table is read only by its own mapBindings call.
      VIEWS_WITH_IDS.put(R.id.backBtn, 1);
      VIEWS_WITH_IDS.put(R.id.recyclerView, 2);
      VIEWS_WITH_IDS.put(R.id.adContain, 3);
      VIEWS_WITH_IDS.put(R.id.main_native, 4);
      VIEWS_WITH_IDS.put(R.id.main_native_large, 5);
   }

   public RecyclerBinding(DataBindingComponent bindingComponent, View root) {
      // Six slots: five IDs plus the root at 0.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, VIEWS_WITH_IDS));
   }

   private RecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Casts run in parameter order 3, 1, 4, 5, 2. A layout view whose type differs fails here
      // with ClassCastException.
      super(bindingComponent, root, 0, (FrameLayout) bindings[3], (ImageView) bindings[1], (TemplateView) bindings[4], (TemplateView) bindings[5], (RecyclerView) bindings[2]);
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
