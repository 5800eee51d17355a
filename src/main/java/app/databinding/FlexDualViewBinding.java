/*
 * Exposes two views and the flexbox layout that holds them as final fields, and declares zero
 * observable local fields to the data binding base.
 */
package app.databinding;

import android.view.View;

import com.google.android.flexbox.FlexboxLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FlexDualViewBinding extends ViewDataBinding {

    public final View firstView;

    public final View secondView;

    public final FlexboxLayout flexLayout;

    public FlexDualViewBinding(Object _bindingComponent, View _root,
        View firstView, View secondView, FlexboxLayout flexLayout) {
        // No local fields are observed.
        super(_bindingComponent, _root, 0);
        this.firstView = firstView;
        this.secondView = secondView;
        this.flexLayout = flexLayout;
    }
}
