/*
 * Supplies a binding for the single layout key it knows, after confirming the root view carries
 * the expected tag. layoutIds maps that one layoutId to case 1. getDataBinder looks it up, rejects
 * a null or mismatched tag with an exception, and otherwise constructs ActivityTakePhotoBinding
 * from the component and view. Any other layoutId yields null. collectDependencies returns two
 * other mappers, and the news mapper lists this class among its own dependencies.
 */
package com.quavatra.android.fluidhub.ui.feature.media;

import app.model.AppHelpers;
import androidx.databinding.DataBindingComponent;

import ui.cropper.ActivityTakePhotoBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.canhub.cropper.CropImageView;

import java.util.ArrayList;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
    public static final SparseIntArray layoutIds = new SparseIntArray(1);

    @Override
    public final List collectDependencies() {
        ArrayList arrayList = new ArrayList(2);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.quavatra.android.fluidhub.ui.base.legacy.DataBinderMapperImpl());
        return arrayList;
    }

    static {
        // Only 2131492910 is mapped; every other layoutId looks up 0 and ends at the final return
        // null.
        layoutIds.put(2131492910, 1);
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            // The tag is read only after the id matched, so a null tag is an error only for this
            // layout.
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case 1: {
                    if (!"layout/activity_take_photo_0".equals(tag)) {
                        throw new IllegalArgumentException(AppHelpers.concatAny(tag, "The tag for activity_take_photo is invalid. Received: "));
                    }
                    return new ActivityTakePhotoBinding(component, view);
                }
            }
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // With no views there is no root to inspect, so null is returned before the table is
        // consulted.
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
