/*
 * Creates the generated data-binding object for a view inflated from one of nine layouts. The
 * static table turns a layout resource id into a code from 1 to 9, and getDataBinder switches on
 * that code, checks the root view's tag, and builds the matching binding class. Layouts not in the
 * table yield null.
 */
package com.vellalia.cutefastpro;

import app.ui.binding.AboutBinding;
import app.ui.binding.HomeBinding;
import app.ui.binding.ProgressBinding;
import app.ui.binding.RateBinding;
import app.ui.binding.RecyclerBinding;
import app.ui.binding.SettingsBinding;
import app.ui.binding.StatusBinding;
import app.ui.binding.TermsBinding;
import app.ui.binding.UnderstandBinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import com.cc.vp.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps layout resource ids to binding classes for this module's layouts. Other modules' layouts
 * are handled by the mappers returned from collectDependencies().
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Capacity 9 matches the nine layouts put below.
     */
    public static final SparseIntArray layoutIdToCode = new SparseIntArray(9);

    static {
        // Each code must match its case in getDataBinder. Layout names and binding names differ, for
        // example activity_accept maps to TermsBinding, so pair them by code and not by name.
        layoutIdToCode.put(R.layout.activity_about, 1);
        layoutIdToCode.put(R.layout.activity_accept, 2);
        layoutIdToCode.put(R.layout.activity_connect_result, 3);
        layoutIdToCode.put(R.layout.activity_enter, 4);
        layoutIdToCode.put(R.layout.activity_location_list, 5);
        layoutIdToCode.put(R.layout.activity_main, 6);
        layoutIdToCode.put(R.layout.activity_no_service, 7);
        layoutIdToCode.put(R.layout.activity_rate, 8);
        layoutIdToCode.put(R.layout.activity_set, 9);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // One extra mapper, from the data-binding base adapters library.
        ArrayList<DataBinderMapper> list = new ArrayList<>(1);
        list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return list;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get returns 0 for a missing key and no code is 0, so code > 0 means the
        // layout is one of the nine.
        int code = layoutIdToCode.get(layoutId);
        if (code > 0) {
            // The tag is the layout/<name>_0 marker that data binding writes on the root of a
            // binding layout; a view without it was not inflated from such a layout.
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (code) {
                case 1: {
                    // Each case accepts only the _0 tag of its own layout; any other tag throws
                    // IllegalArgumentException naming the layout and the tag received.
                    if ("layout/activity_about_0".equals(tag)) {
                        return new AboutBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
                }
                case 2: {
                    if ("layout/activity_accept_0".equals(tag)) {
                        return new TermsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_accept is invalid. Received: " + tag);
                }
                case 3: {
                    if ("layout/activity_connect_result_0".equals(tag)) {
                        return new StatusBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_connect_result is invalid. Received: " + tag);
                }
                case 4: {
                    if ("layout/activity_enter_0".equals(tag)) {
                        return new ProgressBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_enter is invalid. Received: " + tag);
                }
                case 5: {
                    if ("layout/activity_location_list_0".equals(tag)) {
                        return new RecyclerBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_location_list is invalid. Received: " + tag);
                }
                case 6: {
                    if ("layout/activity_main_0".equals(tag)) {
                        return new HomeBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                }
                case 7: {
                    if ("layout/activity_no_service_0".equals(tag)) {
                        return new UnderstandBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_no_service is invalid. Received: " + tag);
                }
                case 8: {
                    if ("layout/activity_rate_0".equals(tag)) {
                        return new RateBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_rate is invalid. Received: " + tag);
                }
                case 9: {
                    if ("layout/activity_set_0".equals(tag)) {
                        return new SettingsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_set is invalid. Received: " + tag);
                }
            }
        }
        // Reached for a layout id that is not in the table.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
        // A null or empty array returns null before the table is read.
        if (view == null || view.length == 0) {
            return null;
        }
        // For a known layout only the first view's tag is checked; every path that returns gives
        // null, so no binding is built from a view array.
        if (layoutIdToCode.get(layoutId) > 0) {
            if (view[0].getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }
}
