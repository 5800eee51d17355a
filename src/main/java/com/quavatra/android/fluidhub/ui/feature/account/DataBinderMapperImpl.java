/*
 * Resolves four activity layouts to their binding classes. getDataBinder converts the resource id
 * into a local code with layoutIdMap, requires a tagged root view, and builds the binding for that
 * code only when the tag equals the string it expects. Any other tag throws. collectDependencies
 * lists five further mappers, including the base legacy and billing mappers shown here. Unmapped
 * ids, the View[] overload, getLayoutId and convertBrIdToString produce only null or 0.
 */
package com.quavatra.android.fluidhub.ui.feature.account;
import com.quavatra.android.fluidhub.R;

import app.model.AppHelpers;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.List;

import ui.binding.ActionButtonBinding;
import ui.binding.MaterialButtonBinding;
import ui.binding.SwipeRefreshBinding;
import ui.binding.ToolbarSwitchBinding;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

    private static final int LAYOUT_ACTIVITYDRIVERLICENSEVERIFICATIONCONDITIONS = 1;

    private static final int LAYOUT_ACTIVITYDRIVERLICENSEVERIFICATIONMANUAL = 2;

    private static final int LAYOUT_ACTIVITYDRIVERLICENSEVERIFICATIONSTATUS = 3;

    private static final int LAYOUT_FTHUBACTIVITYUSERGROUPDETAIL = 4;

    /**
     * Keys are R.layout ids and values are the codes 1 to 4 above. The initial capacity of 4
     * matches the four entries added in the static block.
     */
    public static final SparseIntArray layoutIdMap = new SparseIntArray(4);

    static {
        layoutIdMap.put(R.layout.activity_driver_license_verification_conditions, LAYOUT_ACTIVITYDRIVERLICENSEVERIFICATIONCONDITIONS);
        layoutIdMap.put(R.layout.activity_driver_license_verification_manual, LAYOUT_ACTIVITYDRIVERLICENSEVERIFICATIONMANUAL);
        layoutIdMap.put(R.layout.activity_driver_license_verification_status, LAYOUT_ACTIVITYDRIVERLICENSEVERIFICATIONSTATUS);
        // Code 4 is keyed by R.layout.activity_usergroup_detail, but its case expects the tag
        // "layout/ft_hub_activity_user_group_detail_0". A view inflated from this resource must
        // carry that tag to get a binding.
        layoutIdMap.put(R.layout.activity_usergroup_detail, LAYOUT_FTHUBACTIVITYUSERGROUPDETAIL);
    }

    @Override
    public final List collectDependencies() {
        // The capacity of 5 equals the number of mappers added below. Each call creates new mapper
        // instances.
        ArrayList<DataBinderMapper> collected = new ArrayList<DataBinderMapper>(5);
        collected.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        collected.add(new com.quavatra.android.fluidhub.ui.base.legacy.DataBinderMapperImpl());
        collected.add(new com.quavatra.android.fluidhub.ui.feature.billing.DataBinderMapperImpl());
        collected.add(new com.quavatra.android.fluidhub.ui.feature.media.DataBinderMapperImpl());
        collected.add(new com.quavatra.android.fluidhub.ui.legacy.DataBinderMapperImpl());
        return collected;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = layoutIdMap.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A mapped layout whose root has no tag fails with RuntimeException instead of
            // returning null, so a layout and view that do not match surface immediately.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Example: R.layout.activity_driver_license_verification_manual maps to 2. A view
            // tagged "layout/activity_driver_license_verification_manual_0" then yields
            // ActionButtonBinding. Any other tag throws with a message that AppHelpers.concat
            // builds from the tag and the text.
            switch (localizedLayoutId) {

                case LAYOUT_ACTIVITYDRIVERLICENSEVERIFICATIONCONDITIONS: {
                    if ("layout/activity_driver_license_verification_conditions_0".equals(tag)) {
                        return new ToolbarSwitchBinding(view);
                    }
                    throw new IllegalArgumentException(AppHelpers.concat(tag, "The tag for activity_driver_license_verification_conditions is invalid. Received: "));
                }

                case LAYOUT_ACTIVITYDRIVERLICENSEVERIFICATIONMANUAL: {
                    if ("layout/activity_driver_license_verification_manual_0".equals(tag)) {
                        return new ActionButtonBinding(view);
                    }
                    throw new IllegalArgumentException(AppHelpers.concat(tag, "The tag for activity_driver_license_verification_manual is invalid. Received: "));
                }

                case LAYOUT_ACTIVITYDRIVERLICENSEVERIFICATIONSTATUS: {
                    if ("layout/activity_driver_license_verification_status_0".equals(tag)) {
                        return new MaterialButtonBinding(view);
                    }
                    throw new IllegalArgumentException(AppHelpers.concat(tag, "The tag for activity_driver_license_verification_status is invalid. Received: "));
                }

                case LAYOUT_FTHUBACTIVITYUSERGROUPDETAIL: {
                    if ("layout/ft_hub_activity_user_group_detail_0".equals(tag)) {
                        // Only this branch also passes the DataBindingComponent to the
                        // constructor. The three above pass the view alone.
                        return new SwipeRefreshBinding(component, view);
                    }
                    throw new IllegalArgumentException(AppHelpers.concat(tag, "The tag for ft_hub_activity_user_group_detail is invalid. Received: "));
                }
            }
        }
        // Reached only for ids absent from layoutIdMap, because each code from 1 to 4 has a case
        // that either returns or throws.
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Returns before views[0] is indexed. A non-empty array can throw on a missing tag, but no
        // branch constructs a binding, so the result is null whenever nothing is thrown.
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
        // Returns 0 for every tag, so this mapper turns no tag string into a layout id.
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Returns null for every id, so no binding variable name comes from this mapper.
        return null;
    }
}
