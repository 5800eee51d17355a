/*
 * Builds the binding for one news layout once the root view's tag has been checked. The static
 * table maps that layoutId to case 1. getDataBinder throws on a missing or different tag,
 * otherwise creates ActivityNewsListBinding with the component and view, and returns null for
 * unmapped ids. collectDependencies names three mappers, including the media mapper shown above.
 */
package com.quavatra.android.fluidhub.ui.feature.news;

import app.model.AppHelpers;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;
import java.util.List;

import newsbinding.ActivityNewsListBinding;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
    public static final SparseIntArray layoutIds = new SparseIntArray(1);

    @Override
    public final List collectDependencies() {
        // Capacity 3 matches the three entries added below; the media mapper added here returns
        // two mappers of its own from its collectDependencies.
        ArrayList arrayList = new ArrayList(3);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.quavatra.android.fluidhub.ui.base.legacy.DataBinderMapperImpl());
        arrayList.add(new com.quavatra.android.fluidhub.ui.feature.media.DataBinderMapperImpl());
        return arrayList;
    }

    static {
        layoutIds.put(2131492905, 1);
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = layoutIds.get(layoutId);
        // For example, layoutId 2131492905 gives 1 and goes on to the tag check, while 2131492906
        // gives 0 and skips straight to null.
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case 1: {
                    if (!"layout/activity_news_list_0".equals(tag)) {
                        throw new IllegalArgumentException(AppHelpers.concatAny(tag, "The tag for activity_news_list is invalid. Received: "));
                    }
                    return new ActivityNewsListBinding(component, view);
                }
            }
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if (views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = views[0].getTag();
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
