/*
 * Resolves four layout keys to payment binding classes, checking each root view's tag before
 * constructing the binding. layoutIds turns the caller's layoutId into case 1 to 4. getDataBinder
 * throws when the tag is null or differs from the one string that case accepts. Cases 1 and 3 pass
 * both the component and the view to their binding, while cases 2 and 4 pass only the view.
 * collectDependencies returns five other mappers, among them the dialog mapper shown above.
 */
package com.quavatra.android.fluidhub.ui.feature.payment;

import app.model.AppHelpers;
import androidx.databinding.DataBindingComponent;

import app.ui.binding.PaymentMethodCardBindingImpl;
import app.ui.binding.PaymentMethodItemBindingImpl;
import app.ui.binding.PaymentMethodListBindingImpl;
import app.ui.binding.PaymentMethodsBindingImpl;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quavatra.android.fluidhub.ui.feature.payment.custom.list.PaymentMethodCardList;
import com.quavatra.android.fluidhub.ui.legacy.ui.custom.view.FluidGoButton;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Cases are numbered from 1 because SparseIntArray.get yields 0 for absent keys, which
     * getDataBinder reads as not handled.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(4);

    @Override
    public final List collectDependencies() {
        // The five entries include the dialog mapper, whose own list repeats the base-adapters
        // mapper and the two legacy mappers also added here.
        ArrayList arrayList = new ArrayList(5);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.quavatra.android.fluidhub.ui.base.legacy.DataBinderMapperImpl());
        arrayList.add(new com.quavatra.android.fluidhub.ui.feature.dialog.DataBinderMapperImpl());
        arrayList.add(new com.quavatra.android.fluidhub.ui.feature.web.DataBinderMapperImpl());
        arrayList.add(new com.quavatra.android.fluidhub.ui.legacy.DataBinderMapperImpl());
        return arrayList;
    }

    static {
        layoutIds.put(2131492907, 1);
        // Keys 2131493209 to 2131493211 map to cases 2 to 4 in order; a change to any value here
        // must be matched in the switch.
        layoutIds.put(2131493209, 2);
        layoutIds.put(2131493210, 3);
        layoutIds.put(2131493211, 4);
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            // The tag is only read for a mapped id, so unmapped ids return null even for an
            // untagged view.
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case 1: {
                    if (!"layout/activity_payment_methods_0".equals(tag)) {
                        throw new IllegalArgumentException(AppHelpers.concatAny(tag, "The tag for activity_payment_methods is invalid. Received: "));
                    }
                    return new PaymentMethodsBindingImpl(component, view);
                }
                case 2: {
                    // Cases 2 and 4 test for a match and return early, while the others test for a
                    // mismatch and throw first. Either way a wrong tag, such as
                    // layout/view_payment_method_card_list_0 under case 2, throws.
                    if ("layout/view_payment_method_card_0".equals(tag)) {
                        return new PaymentMethodCardBindingImpl(view);
                    }
                    throw new IllegalArgumentException(AppHelpers.concatAny(tag, "The tag for view_payment_method_card is invalid. Received: "));
                }
                case 3: {
                    if (!"layout/view_payment_method_card_list_0".equals(tag)) {
                        throw new IllegalArgumentException(AppHelpers.concatAny(tag, "The tag for view_payment_method_card_list is invalid. Received: "));
                    }
                    return new PaymentMethodListBindingImpl(component, view);
                }
                case 4: {
                    if ("layout/view_payment_method_card_list_item_0".equals(tag)) {
                        return new PaymentMethodItemBindingImpl(view);
                    }
                    throw new IllegalArgumentException(AppHelpers.concatAny(tag, "The tag for view_payment_method_card_list_item is invalid. Received: "));
                }
            }
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // An empty array returns null before views[0] is read.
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
