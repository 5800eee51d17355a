/*
 * Converts five layout ids into binding objects. getDataBinder finds the code in layoutIdMap,
 * insists that the root view has a tag, and creates the matching binding only for the tag string
 * expected for that code. Any other tag throws. collectDependencies lists five other mappers,
 * among them the base legacy mapper. Unmapped ids, the View[] overload, getLayoutId and
 * convertBrIdToString yield only null or 0.
 */
package com.quavatra.android.fluidhub.ui.feature.billing;
import com.quavatra.android.fluidhub.R;

import app.model.AppHelpers;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.rbrooks.indefinitepagerindicator.IndefinitePagerIndicator;

import java.util.ArrayList;
import java.util.List;

import app.databinding2.ListBindingImpl;
import app.databinding2.PagerBindingImpl;
import app.databinding2.SpendingBarBinding;
import app.databinding2.SpendingFragmentBindingImpl;
import app.databinding2.SpendingItemBindingImpl;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

/**
 * Maps five spending layouts.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    private static final int LAYOUT_ACTIVITYSPENDINGS = 1;

    private static final int LAYOUT_FRAGMENTSPENDINGACCOUNT = 2;

    private static final int LAYOUT_VIEWSPENDINGBARCHART = 3;

    private static final int LAYOUT_VIEWSPENDINGBARITEM = 4;

    private static final int LAYOUT_VIEWSPENDINGPERIODLISTITEM = 5;

    /**
     * Capacity 5 equals the five entries put below. The values are the codes 1 to 5 declared
     * above.
     */
    public static final SparseIntArray layoutIdMap = new SparseIntArray(5);

    static {
        // R.layout.layout_trial_overview_slider_view maps to code 1. That case accepts only
        // "layout/activity_spendings_0" and returns PagerBindingImpl, so the key, code and tag
        // must stay paired.
        layoutIdMap.put(R.layout.layout_trial_overview_slider_view, LAYOUT_ACTIVITYSPENDINGS);
        // R.layout.spending_fragment maps to code 2, whose case requires
        // "layout/fragment_spending_account_0".
        layoutIdMap.put(R.layout.spending_fragment, LAYOUT_FRAGMENTSPENDINGACCOUNT);
        layoutIdMap.put(R.layout.spending_bar_chart_view, LAYOUT_VIEWSPENDINGBARCHART);
        layoutIdMap.put(R.layout.view_spending_bar_item, LAYOUT_VIEWSPENDINGBARITEM);
        layoutIdMap.put(R.layout.view_spending_period_list_item, LAYOUT_VIEWSPENDINGPERIODLISTITEM);
    }

    @Override
    public final List collectDependencies() {
        // The capacity of 5 equals the number of mappers added. New instances are created on each
        // call.
        ArrayList<DataBinderMapper> collected = new ArrayList<DataBinderMapper>(5);
        collected.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        collected.add(new com.quavatra.android.fluidhub.ui.base.legacy.DataBinderMapperImpl());
        collected.add(new com.quavatra.android.fluidhub.ui.feature.dialog.DataBinderMapperImpl());
        collected.add(new com.quavatra.android.fluidhub.ui.feature.media.DataBinderMapperImpl());
        collected.add(new com.quavatra.android.fluidhub.ui.legacy.DataBinderMapperImpl());
        return collected;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = layoutIdMap.get(layoutId);
        // A layout id that is not in the map gives 0 and falls through to return null without the
        // view being read.
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                // For mapped ids an untagged root throws RuntimeException here, before any tag
                // comparison.
                throw new RuntimeException("view must have a tag");
            }
            // Example: R.layout.view_spending_bar_item gives 4. A view tagged
            // "layout/view_spending_bar_item_0" returns a SpendingBarBinding built from the
            // component and the view, and any other tag throws IllegalArgumentException.
            switch (localizedLayoutId) {

                case LAYOUT_ACTIVITYSPENDINGS: {
                    if ("layout/activity_spendings_0".equals(tag)) {
                        return new PagerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(AppHelpers.concat(tag, "The tag for activity_spendings is invalid. Received: "));
                }

                case LAYOUT_FRAGMENTSPENDINGACCOUNT: {
                    if ("layout/fragment_spending_account_0".equals(tag)) {
                        // SpendingFragmentBindingImpl and SpendingItemBindingImpl receive only the
                        // view. The other three branches pass the component too.
                        return new SpendingFragmentBindingImpl(view);
                    }
                    throw new IllegalArgumentException(AppHelpers.concat(tag, "The tag for fragment_spending_account is invalid. Received: "));
                }

                case LAYOUT_VIEWSPENDINGBARCHART: {
                    if ("layout/view_spending_bar_chart_0".equals(tag)) {
                        return new ListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(AppHelpers.concat(tag, "The tag for view_spending_bar_chart is invalid. Received: "));
                }

                case LAYOUT_VIEWSPENDINGBARITEM: {
                    if ("layout/view_spending_bar_item_0".equals(tag)) {
                        return new SpendingBarBinding(component, view);
                    }
                    throw new IllegalArgumentException(AppHelpers.concat(tag, "The tag for view_spending_bar_item is invalid. Received: "));
                }

                case LAYOUT_VIEWSPENDINGPERIODLISTITEM: {
                    if ("layout/view_spending_period_list_item_0".equals(tag)) {
                        return new SpendingItemBindingImpl(view);
                    }
                    // The message joins the received tag and this text through AppHelpers.concat.
                    throw new IllegalArgumentException(AppHelpers.concat(tag, "The tag for view_spending_period_list_item is invalid. Received: "));
                }
            }
        }
        // Reached only for ids absent from layoutIdMap, because each code from 1 to 5 has a case
        // that returns or throws.
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Checked before views[0] is indexed, so an empty array cannot cause an index error.
        if (views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIdMap.get(layoutId);
        // A mapped layout checks only the first view's tag and throws if it is null. Otherwise the
        // method returns null, since no binding is built from an array.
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
        // Returns 0 for every tag, so no tag is resolved to a layout here.
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Returns null for every local id.
        return null;
    }
}
