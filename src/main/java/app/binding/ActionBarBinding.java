/*
 * Binds an AuthViewModel to a status text and two FluidGoButtons, and sends button clicks back to
 * the view model. Setting the item, or a change in one of its three LiveData values, sets bits in
 * dirtyFlags and requests a rebind. executeBindings then takes and clears those bits under the
 * lock and refreshes only the views each bit touches. Bit 1 is the in-progress value, 2 the login
 * result, 4 the status message, 8 the item and 16 a full invalidate. Both BookingActionListener
 * fields are built with this binding as their ActionBarListener, which is how clicks reach
 * onAction.
 */
package app.binding;

import app.auth2.AuthViewModel;
import app.auth2.AwaitFirstEmissionKt;
import app.callback.ActionBarListener;
import app.listener.BookingActionListener;
import kotlin.coroutines.EmptyCoroutineContext;
import app.ui.binding3.BaseBinding2;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.screens.BindingAdapters;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.Continuation;

import com.quavatra.android.fluidhub.ui.legacy.ui.custom.view.FluidGoButton;
import com.google.android.material.appbar.AppBarLayout;

import androidx.databinding.ViewDataBinding;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ActionBarBinding extends BaseBinding2 implements ActionBarListener {
    /**
     * Maps three view ids to slots 4, 5 and 6 of the array that mapBindings returns.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Pending change bits. executeBindings and hasPendingBindings read them under
     * synchronized(this); executeBindings shows which bit drives which view.
     */
    public long dirtyFlags;
    public final FluidGoButton primaryButton;
    public final BookingActionListener primaryListener;
    public final FluidGoButton secondaryButton;
    public final BookingActionListener secondaryListener;
    public final TextView statusView;

    static {
        viewIdMap.put(2131296720, 4);
        viewIdMap.put(2131296730, 5);
        viewIdMap.put(2131296725, 6);
    }

    public ActionBarBinding(View view) {
        // Three matches the updateLiveDataRegistration ids 0, 1 and 2 used in executeBindings.
        super(3, view, null);
        // Seven slots: index 0 is the root, 1 to 3 become the view fields, and 4 to 6 come from
        // viewIdMap.
        Object[] mapBindings = ViewDataBinding.mapBindings(null, view, 7, null, viewIdMap);
        AppBarLayout appBarLayout = (AppBarLayout) mapBindings[4];
        ImageView imageView = (ImageView) mapBindings[6];
        Toolbar toolbar = (Toolbar) mapBindings[5];
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) mapBindings[0];
        coordinatorLayout.setTag(null);
        // invalidateAll below overwrites this -1 and leaves only bit 16 set.
        this.dirtyFlags = -1L;
        this.statusView = (TextView) mapBindings[1];
        this.statusView.setTag(null);
        this.primaryButton = (FluidGoButton) mapBindings[2];
        this.primaryButton.setTag(null);
        this.secondaryButton = (FluidGoButton) mapBindings[3];
        this.secondaryButton.setTag(null);
        setRootTag(view);
        // executeBindings attaches primaryListener to secondaryButton and secondaryListener to
        // primaryButton.
        this.primaryListener = new BookingActionListener(2, 1, this);
        this.secondaryListener = new BookingActionListener(1, 1, this);
        invalidateAll();
    }

    /**
     * Source id 1 launches AwaitFirstEmission for the current item; id 2 calls refreshSession. Any
     * other id, or a null item, does nothing. The item is read at click time, so a later
     * setVariable changes what a click acts on.
     */
    @Override
    public final void onAction(int sourceId) {
        if (sourceId != 1) {
            if (sourceId != 2) {
                return;
            }
            AuthViewModel authViewModel = (AuthViewModel) this.item;
            if (authViewModel != null) {
                authViewModel.refreshSession();
                return;
            }
            return;
        }
        AuthViewModel authViewModel2 = (AuthViewModel) this.item;
        if (authViewModel2 != null) {
            // Runs in viewModelScope with CoroutineStart.DEFAULT, so the coroutine is tied to the
            // view model's lifetime, not to this binding.
            BuildersKt.launch(ViewModelKt.getViewModelScope(authViewModel2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> AwaitFirstEmissionKt.AwaitFirstEmission(authViewModel2, (Continuation) continuation));
        }
    }

    /**
     * The dirty bits are copied and reset under the lock, so a change that arrives during the
     * update sets fresh bits and gets its own pass. Masks 25, 26 and 28 each combine one LiveData
     * bit with item bit 8 and invalidate bit 16. If none of bits 1 to 16 is set, mask 31 skips
     * every read.
     */
    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        AuthViewModel authViewModel = (AuthViewModel) this.item;
        Boolean inProgress;
        boolean secondaryVisible;
        String message;
        boolean hasMessage;
        if ((31 & flags) != 0) {
            if ((flags & 25) != 0) {
                MutableLiveData liveData = authViewModel != null ? authViewModel.getInProgress() : null;
                // Registering on each pass keeps the observer on whichever LiveData the current
                // item returns. A later change reaches onFieldChange as slot 0.
                updateLiveDataRegistration(0, liveData);
                inProgress = liveData != null ? (Boolean) liveData.getValue() : null;
            } else {
                inProgress = null;
            }
            if ((flags & 26) != 0) {
                MutableLiveData liveData2 = authViewModel != null ? authViewModel.getLoginResult() : null;
                updateLiveDataRegistration(1, liveData2);
                // safeUnbox turns a null item or a null value into false, so secondaryButton stays
                // hidden until the login result is true.
                secondaryVisible = ViewDataBinding.safeUnbox(liveData2 != null ? (Boolean) liveData2.getValue() : null);
            } else {
                secondaryVisible = false;
            }
            long messageFlags = flags & 28;
            if (messageFlags != 0) {
                MutableLiveData liveData3 = authViewModel != null ? authViewModel.getStatusMessage() : null;
                updateLiveDataRegistration(2, liveData3);
                message = liveData3 != null ? (String) liveData3.getValue() : null;
                hasMessage = message != null;
                if (messageFlags != 0) {
                    if (hasMessage) {
                        // Bits 64 and 32 exist only in this local copy and record whether the
                        // message is non-null. They are never written back to dirtyFlags.
                        flags |= 64;
                    } else {
                        flags |= 32;
                    }
                }
            } else {
                message = null;
                hasMessage = false;
            }
        } else {
            message = null;
            inProgress = null;
            secondaryVisible = false;
            hasMessage = false;
        }
        // Example: with "Hi", hasMessage is true, bit 64 is set and the length 2 is above 0, so
        // the text shows. An empty string is non-null but has length 0, so it is set but hidden.
        // null sets bit 32 and is hidden.
        boolean nonEmpty = (64 & flags) != 0 && (message != null ? message.length() : 0) > 0;
        boolean statusVisible = (28 & flags) != 0 && hasMessage && nonEmpty;
        if ((flags & 28) != 0) {
            TextViewBindingAdapter.setText(this.statusView, message);
            BindingAdapters.setVisible(this.statusView, statusVisible);
        }
        // Bit 16 comes from invalidateAll, so primaryButton's label and listener are bound on a
        // full invalidate only, and it gets no in-progress value.
        if ((flags & 16) != 0) {
            String string = this.primaryButton.getResources().getString(2131886913);
            FluidGoButton fluidGoButton = this.primaryButton;
            FluidGoButton.bind(fluidGoButton, string, Boolean.TRUE, null, this.secondaryListener);
        }
        if ((flags & 26) != 0) {
            BindingAdapters.setVisible(this.secondaryButton, secondaryVisible);
        }
        // secondaryButton is rebound whenever the in-progress value or the item changes, and
        // inProgress may be passed as null.
        if ((flags & 25) != 0) {
            String string2 = this.secondaryButton.getResources().getString(2131886919);
            FluidGoButton fluidGoButton2 = this.secondaryButton;
            FluidGoButton.bind(fluidGoButton2, string2, Boolean.TRUE, inProgress, this.primaryListener);
        }
    }

    /**
     * True while any change bit is still waiting for executeBindings.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    /**
     * Replaces the pending bits with 16 instead of adding to them. Every mask in executeBindings
     * includes 16, so the next pass rereads all three LiveData values and rebinds every view.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 16L;
        }
        requestRebind();
    }

    /**
     * Maps LiveData slots 0, 1 and 2 to dirty bits 1, 2 and 4 and returns true. Any other slot, or
     * a fieldId other than 0, marks nothing and returns false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    return false;
                }
                LiveData liveData = (LiveData) obj;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 4;
                }
                return true;
            }
            LiveData liveData2 = (LiveData) obj;
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        LiveData liveData3 = (LiveData) obj;
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Accepts only variable id 17: it stores the cast AuthViewModel as item, sets bit 8 and
     * requests a rebind. Another type throws ClassCastException. null is accepted and makes every
     * LiveData read as absent.
     */
    @Override
    public final boolean setVariable(int variableId, Object obj) {
        if (17 != variableId) {
            return false;
        }
        this.item = (AuthViewModel) obj;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(17);
        requestRebind();
        return true;
    }
}
