/*
 * Maps two layout keys to their binding classes and builds a binding for a tagged root view. A
 * static table turns the incoming layoutId into a local case number, 1 or 2. getDataBinder then
 * checks the view's tag against the one string expected for that case before it constructs the
 * binding, and it returns null for any layoutId not in the table. collectDependencies hands back
 * three other mapper instances.
 */
package com.quavatra.android.fluidhub.ui.feature.dialog;

import app.model.AppHelpers;
import androidx.databinding.DataBindingComponent;

import dialogbinding.DialogResultBinding;
import dialogbinding.FragmentDatePickerScrollableBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.DatePicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Keys are the layoutId values callers pass in, and values are the switch cases below. Cases
     * start at 1 so that the 0 SparseIntArray returns for a missing key can mean not handled here.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(2);

    @Override
    public final List collectDependencies() {
        ArrayList arrayList = new ArrayList(3);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.quavatra.android.fluidhub.ui.base.legacy.DataBinderMapperImpl());
        arrayList.add(new com.quavatra.android.fluidhub.ui.legacy.DataBinderMapperImpl());
        return arrayList;
    }

    static {
        layoutIds.put(2131492937, 1);
        layoutIds.put(2131492943, 2);
    }
    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For example, layoutId 2131492943 gives 2, while an unlisted id gives 0 and the method
        // returns null without reading the tag.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  1: {
                    // Case 1 constructs its binding from the view alone and does not pass the
                    // component on, unlike case 2.
                    if ("layout/dialog_result_0".equals(tag)) {
                        return new DialogResultBinding(view);
                    }
                    throw new IllegalArgumentException(AppHelpers.concatAny(tag, "The tag for dialog_result is invalid. Received: "));
                }
                case  2: {
                    if (!"layout/fragment_date_picker_scrollable_0".equals(tag)) {
                        throw new IllegalArgumentException(AppHelpers.concatAny(tag, "The tag for fragment_date_picker_scrollable is invalid. Received: "));
                    }
                    return new FragmentDatePickerScrollableBinding(component, view);
                }
            }
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // An empty array returns before the lookup, so views[0] is never read out of bounds.
        if(views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            Object tag = views[0].getTag();
            if(tag == null) {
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
