/*
 * Resolves two layout keys to binding classes for map screens, validating each root view's tag
 * first. The static layoutIds table converts the caller's layoutId into case 1 or 2. getDataBinder
 * requires a non-null tag, compares it with the single accepted string for that case, then builds
 * the binding with both the component and the view. Unlisted ids fall through to null.
 * collectDependencies lists three further mappers, the same set the dialog mapper returns.
 */
package com.quavatra.android.fluidhub.ui.feature.map;

import app.model.AppHelpers;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.quavatra.android.fluidhub.ui.feature.map.weather.WeatherOnMapCard;
import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import app.weatherMap.CardItemBindingImpl;
import app.weatherMap.WeatherOnMapBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Values start at 1 because SparseIntArray.get returns 0 for an absent key, which the > 0 test
     * treats as not handled here.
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
        layoutIds.put(2131492944, 1);
        layoutIds.put(2131493247, 2);
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = layoutIds.get(layoutId);
        // A tag is only demanded for ids this mapper owns, so other ids return null even when the
        // view is untagged.
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case 1: {
                    // A tag mismatch throws rather than returning null, so a known layoutId paired
                    // with the wrong view fails at once. For example, layoutId 2131492944 with tag
                    // layout/view_weather_on_map_card_0 throws here.
                    if (!"layout/fragment_fluidgo_map_0".equals(tag)) {
                        throw new IllegalArgumentException(AppHelpers.concatAny(tag, "The tag for fragment_fluidgo_map is invalid. Received: "));
                    }
                    return new WeatherOnMapBindingImpl(component, view);
                }
                case 2: {
                    if (!"layout/view_weather_on_map_card_0".equals(tag)) {
                        throw new IllegalArgumentException(AppHelpers.concatAny(tag, "The tag for view_weather_on_map_card is invalid. Received: "));
                    }
                    return new CardItemBindingImpl(component, view);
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
