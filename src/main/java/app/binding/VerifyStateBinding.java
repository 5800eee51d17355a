/*
 * Shows an icon, title and subtitle from a VerifyViewModel's verifyAssets LiveData, plus one
 * action button whose click starts appStateCoroutine in that view model's scope. The view model
 * arrives through setViewModel, which VerifyAccountBinding and setVariable both call. A change to
 * the view model or to its assets sets a dirty bit, and executeBindings applies it. Bit 1 is the
 * assets value, 2 the view model and 4 a full invalidate.
 */
package app.binding;

import app.auth.verify.AppStateCoroutineKt;
import app.auth.verify.VerifyAssets;
import app.auth.verify.VerifyViewModel;
import app.callback.ActionBarListener;
import app.listener.BookingActionListener;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.screens.BindingAdapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.Continuation;

import com.quavatra.android.fluidhub.ui.legacy.ui.custom.view.FluidGoButton;

import androidx.databinding.ViewDataBinding;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class VerifyStateBinding extends ViewDataBinding implements ActionBarListener {
    public final FluidGoButton actionButton;
    public final BookingActionListener actionListener;
    public long dirtyFlags;
    public final ImageView iconView;
    public final TextView subtitleView;
    public final TextView titleView;
    public VerifyViewModel viewModel;

    public VerifyStateBinding(View view) {
        super(null, view, 1);
        // Five slots with no id map: 0 is the root, 1 the icon, 2 the title, 3 the subtitle and 4
        // the button.
        Object[] mapBindings = ViewDataBinding.mapBindings(null, view, 5, null, null);
        ImageView imageView = (ImageView) mapBindings[1];
        TextView textView = (TextView) mapBindings[2];
        TextView textView2 = (TextView) mapBindings[3];
        this.iconView = imageView;
        this.titleView = textView;
        this.subtitleView = textView2;
        // invalidateAll at the end replaces this with bit 4.
        this.dirtyFlags = -1L;
        this.iconView.setTag(null);
        ((ConstraintLayout) mapBindings[0]).setTag(null);
        this.actionButton = (FluidGoButton) mapBindings[4];
        this.actionButton.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(view);
        // The button's listener is built with this binding as its ActionBarListener.
        this.actionListener = new BookingActionListener(1, 1, this);
        invalidateAll();
    }

    /**
     * Ignores sourceId because this binding has only one listener. It launches appStateCoroutine
     * in the view model's viewModelScope; with no view model set, a click does nothing.
     */
    @Override
    public final void onAction(int sourceId) {
        VerifyViewModel verifyViewModel = this.viewModel;
        if (verifyViewModel != null) {
            BuildersKt.launch(ViewModelKt.getViewModelScope(verifyViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> AppStateCoroutineKt.appStateCoroutine(verifyViewModel, (Continuation) continuation));
        }
    }

    /**
     * Any of bits 1, 2 or 4 rereads the assets. If the view model, its LiveData or the value is
     * null, the icon is set with resource 0 and both texts with null instead of keeping their old
     * values.
     */
    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        VerifyViewModel verifyViewModel = this.viewModel;
        long assetFlags = 7 & flags;
        int iconResource = 0;
        String headerText;
        String subText;
        if (assetFlags != 0) {
            MutableLiveData liveData = verifyViewModel != null ? verifyViewModel.getVerifyAssets() : null;
            updateLiveDataRegistration(0, liveData);
            VerifyAssets verifyAssets = liveData != null ? (VerifyAssets) liveData.getValue() : null;
            if (verifyAssets != null) {
                iconResource = verifyAssets.getIconResource();
                headerText = verifyAssets.getHeaderText();
                subText = verifyAssets.getSubText();
            } else {
                subText = null;
                headerText = null;
            }
        } else {
            subText = null;
            headerText = null;
        }
        if (assetFlags != 0) {
            BindingAdapters.setIconResource(this.iconView, null, iconResource);
            TextViewBindingAdapter.setText(this.titleView, headerText);
            TextViewBindingAdapter.setText(this.subtitleView, subText);
        }
        // The button's label and listener depend on nothing observed, so they are bound only when
        // invalidateAll's bit 4 is set.
        if ((flags & 4) != 0) {
            String string = this.actionButton.getResources().getString(2131886317);
            FluidGoButton fluidGoButton = this.actionButton;
            FluidGoButton.bind(fluidGoButton, string, null, null, this.actionListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    /**
     * Slot 0 with fieldId 0 is the verifyAssets LiveData registered in executeBindings, and it
     * sets bit 1.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        LiveData liveData = (LiveData) obj;
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public final boolean setVariable(int variableId, Object obj) {
        if (17 != variableId) {
            return false;
        }
        setViewModel((VerifyViewModel) obj);
        return true;
    }

    /**
     * Sets bit 2, which mask 7 includes, so the next pass registers on the new view model's assets
     * and reads them.
     */
    public final void setViewModel(VerifyViewModel verifyViewModel) {
        this.viewModel = verifyViewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(17);
        requestRebind();
    }
}
