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
        // SparseIntArray returns 0 for an unknown layout, which falls through to null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case 1: {
                    if (!"layout/fragment_fluidgo_map_0".equals(tag)) {
                        throw new IllegalArgumentException(AppHelpers.concatAny(tag, "The tag for fragment_fluidgo_map is invalid. Received: "));
                    }
                    // Fills three view slots, indices 0 to 2. The constructor takes them in the
                    // order 2, 0, 1, not in index order, so the casts must follow the slot and not
                    // the argument position.
                    Object[] bindings = ViewDataBinding.mapBindings(null, view, 3, null, WeatherOnMapBindingImpl.sViewsWithIds);
                    WeatherOnMapBindingImpl binding = new WeatherOnMapBindingImpl(null, view, (FrameLayout) bindings[2],
                            (CoordinatorLayout) bindings[0], (WeatherOnMapCard) bindings[1]);
                    // With all 64 bits set, every expression is dirty, so the first pass evaluates
                    // all of them.
                    binding.mDirtyFlags = -1L;
                    // Only these two views have their plain tags cleared; the FrameLayout in slot
                    // 2 keeps its tag.
                    binding.coordinatorLayout.setTag(null);
                    binding.weatherOnMapCard.setTag(null);
                    // attach the binding to its root view
                    view.setTag(2131296568, binding);
                    binding.invalidateAll();
                    return binding;
                }
                case 2: {
                    if (!"layout/view_weather_on_map_card_0".equals(tag)) {
                        throw new IllegalArgumentException(AppHelpers.concatAny(tag, "The tag for view_weather_on_map_card is invalid. Received: "));
                    }
                    Object[] bindings = ViewDataBinding.mapBindings(null, view, 3, null, CardItemBindingImpl.sViewsWithIds);
                    CardItemBindingImpl binding = new CardItemBindingImpl(null, view, (MaterialCardView) bindings[0],
                            (ImageView) bindings[1], (TextView) bindings[2]);
                    binding.mDirtyFlags = -1L;
                    // Only the card's tag is cleared; the ImageView and TextView keep their tags.
                    binding.cardView.setTag(null);
                    // attach the binding to its root view
                    view.setTag(2131296568, binding);
                    binding.invalidateAll();
                    return binding;
                }
            }
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // The empty check comes before any lookup, so views[0] is never read out of range.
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

}
