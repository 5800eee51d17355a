/*
 * Binds a StateViewModel to a trip settings screen. Its results list fills the ActionButtonList,
 * and its loading and enabled LiveData, with a fixed label, configure the FluidGoButton.
 * actionListener is handed to FluidGoButton.bind with this binding as its OnClickListener; onClick
 * sets enabled and launches LoadingResetCoroutine. setVariable and onFieldChange only set bits and
 * request a rebind, and executeBindings takes and clears them and updates only what changed. Bit 1
 * tracks loading, 2 results, 4 enabled, 8 a new view model and 16 a full invalidation.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import callback.OnClickListener;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.databinding.ViewDataBinding;
import listener.BookingActionListener;
import app.viewmodel.LoadingResetCoroutine;
import app.viewmodel.StateViewModel;

import com.quavatra.android.fluidhub.ui.legacy.ui.custom.view.FluidGoButton;
import com.quavatra.android.fluidhub.ui.legacy.ui.custom.view.actionbutton.ActionButtonList;
import com.google.android.material.appbar.AppBarLayout;

import java.util.List;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class TripSettingsBinding extends ToolbarBinding implements OnClickListener {
    /**
     * The keys are ids that mapBindings looks for; the values are slots 3 to 10 of its eleven-slot
     * array.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * invalidateAll in the constructor replaces this with bit 16.
     */
    public long mDirtyFlags = -1L;
    public final FluidGoButton goButton;
    public final BookingActionListener actionListener;

    static {
        sViewsWithIds.put(2131296720, 3);
        sViewsWithIds.put(2131296730, 4);
        sViewsWithIds.put(2131297474, 5);
        sViewsWithIds.put(2131297316, 6);
        sViewsWithIds.put(2131297315, 7);
        sViewsWithIds.put(2131297154, 8);
        sViewsWithIds.put(2131297153, 9);
        sViewsWithIds.put(2131296435, 10);
    }

    public TripSettingsBinding(View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 11, null, sViewsWithIds));
    }

    // The views are mapped once and shared between the superclass and this binding.
    private TripSettingsBinding(View root, Object[] objArr) {
        // ToolbarBinding receives the ActionButtonList in slot 1, the Toolbar in slot 4 and the
        // SwitchCompat in slot 9.
        super(null, root, (ActionButtonList) objArr[1], (Toolbar) objArr[4], (SwitchCompat) objArr[9]);
        LinearLayout linearLayout = (LinearLayout) objArr[10];
        AppBarLayout appBar = (AppBarLayout) objArr[3];
        TextView textView8 = (TextView) objArr[8];
        TextView textView7 = (TextView) objArr[7];
        TextView textView6 = (TextView) objArr[6];
        ImageView imageView = (ImageView) objArr[5];
        this.actionButtons.setTag(null);
        ((CoordinatorLayout) objArr[0]).setTag(null);
        this.goButton = (FluidGoButton) objArr[2];
        this.goButton.setTag(null);

        setRootTag(root);
        // Created once and reused on every bind of goButton, so each bind hands over the same
        // listener instance.
        this.actionListener = new BookingActionListener(1, 2, this);
        invalidateAll();
    }

    @Override
    public final void onClick(int i) {
        // The click id is ignored. Nothing happens without a view model and a loaded rental (its id).
        StateViewModel stateViewModel = this.viewModel;
        if (stateViewModel != null && stateViewModel.getName() != null) {
            // enabled receives TRUE before LoadingResetCoroutine is launched in the view model scope.
            stateViewModel.enabled.setValue(Boolean.TRUE);
            // The coroutine runs in the view model's scope, so it is cancelled with the view model
            // and not with the view.
            BuildersKt.launch(ViewModelKt.getViewModelScope(stateViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadingResetCoroutine(stateViewModel));
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR; bit 16 alone is part of masks 26, 29 and 31 and so updates every
            // view.
            this.mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean handled;
        // Variable id 17 must be a StateViewModel. null is stored too, and it makes
        // executeBindings pass null values to both views.
        if (17 == variableId) {
            this.viewModel = (StateViewModel) variable;
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }
            notifyPropertyChanged(17);
            requestRebind();
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        boolean changed = false;
        // Local fields 0, 1 and 2 are loading, results and enabled, mapped to bits 1, 2 and 4 as
        // registered in executeBindings; only fieldId 0 marks a change.
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    return false;
                }
                LiveData liveData = (LiveData) obj;
                if (i2 == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 4L;
                        changed = true;
                    }
                }
                return changed;
            }
            LiveData liveData = (LiveData) obj;
            if (i2 == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 2L;
                    changed = true;
                }
            }
            return changed;
        }
        LiveData liveData = (LiveData) obj;
        if (i2 == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        StateViewModel stateViewModel = this.viewModel;
        List list = null;
        Boolean bool;
        Boolean bool2;
        if ((j & 31) != 0) {
            // Mask 29 is bits 16, 8, 4 and 1. loading and enabled are read together because
            // FluidGoButton.bind takes both, even when only one changed.
            if ((j & 29) != 0) {
                MutableLiveData loading;
                MutableLiveData enabled;
                if (stateViewModel != null) {
                    loading = stateViewModel.loading;
                    enabled = stateViewModel.enabled;
                } else {
                    loading = null;
                    enabled = null;
                }
                updateLiveDataRegistration(0, loading);
                updateLiveDataRegistration(2, enabled);
                // The raw Booleans are kept, so null reaches FluidGoButton.bind instead of being
                // unboxed to false.
                bool = loading != null ? (Boolean) loading.getValue() : null;
                bool2 = enabled != null ? (Boolean) enabled.getValue() : null;
            } else {
                bool = null;
                bool2 = null;
            }
            // Mask 26 is bits 16, 8 and 2 and covers results; a missing view model or LiveData
            // leaves list null.
            if ((j & 26) != 0) {
                MutableLiveData results;
                if (stateViewModel != null) {
                    results = stateViewModel.results;
                } else {
                    results = null;
                }
                updateLiveDataRegistration(1, results);
                if (results != null) {
                    list = (List) results.getValue();
                }
            }
        } else {
            bool = null;
            bool2 = null;
        }
        // Dividers are switched off only on a full invalidation; setting a view model does not
        // repeat it.
        if ((j & 16) != 0) {
            this.actionButtons.setActionButtonDividersVisible(false);
        }
        if ((j & 26) != 0) {
            this.actionButtons.setActionButtons(list);
        }
        if ((j & 29) != 0) {
            FluidGoButton fluidGoButton = this.goButton;
            // Example: enabled changes, so j = 4 and mask 29 matches; both values are read again
            // and the go button is rebound, while the action buttons are left alone.
            FluidGoButton.bind(fluidGoButton, fluidGoButton.getResources().getString(2131886723), bool, bool2, this.actionListener);
        }
    }
}
