/*
 * Builds the binding for one layout. getDataBinder converts the layout id through layoutIdMap,
 * requires the root view to have a tag, and creates ObjectBindingImpl only when the tag matches.
 * collectDependencies lists the base-adapters mapper. Ids that are not in the map, the View[]
 * overload, getLayoutId and convertBrIdToString all give null or 0.
 */
package com.quavatra.android.fluidhub.ui.base.legacy;
import com.quavatra.android.fluidhub.R;

import app.model.AppHelpers;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import app.databinding.ObjectBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
    private static final int LAYOUT_DUMMY = 1;

    /**
     * Maps R.layout.dummy to code 1. SparseIntArray.get returns 0 for a key that is absent, and
     * getDataBinder reads 0 as a layout this mapper does not handle.
     */
    public static final SparseIntArray layoutIdMap = new SparseIntArray(1);

    static {
        layoutIdMap.put(R.layout.dummy, LAYOUT_DUMMY);
    }

    @Override
    public final List collectDependencies() {
        ArrayList<DataBinderMapper> collected = new ArrayList<DataBinderMapper>(1);
        collected.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return collected;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = layoutIdMap.get(layoutId);
        // Codes start at 1, so a result of 0 means the layout id was never put in the map. The
        // method then returns null without reading the view's tag.
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {

                case LAYOUT_DUMMY: {
                    // Only this exact string passes. Any other tag throws
                    // IllegalArgumentException, including a tag that is not a String, because
                    // String.equals returns false for it.
                    if ("layout/dummy_0".equals(tag)) {
                        return new ObjectBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(AppHelpers.concat(tag, "The tag for dummy is invalid. Received: "));
                }
            }
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // An empty array returns before views[0] is read. For a mapped layout, an untagged first
        // view still throws, but every path that does not throw ends in null.
        if (views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIdMap.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
