// Stand-in for the data binding runtime (androidx.databinding), which no registry serves.
package androidx.databinding;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/** Sets an activity's layout and returns the binding that the app's mapper makes for it. */
public class DataBindingUtil {
    private static final DataBinderMapper MAPPER = new com.vellalia.cutefastpro.DataBinderMapperImpl();

    @SuppressWarnings("unchecked")
    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Always binds child 0, where the library uses the View[] overload when a layout adds
        // several root views.
        return (T) bind(MAPPER, content.getChildAt(0), layoutId);
    }

    private static ViewDataBinding bind(DataBinderMapper mapper, View root, int layoutId) {
        ViewDataBinding binding = mapper.getDataBinder(null, root, layoutId);
        if (binding == null) {
            for (DataBinderMapper dependency : mapper.collectDependencies()) {
                binding = bind(dependency, root, layoutId);
                if (binding != null) {
                    break;
                }
            }
        }
        return binding;
    }
}
