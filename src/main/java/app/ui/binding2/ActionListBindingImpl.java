/*
 * Binds a LegViewModel's supportAlert and mspResult LiveData to the action button, the subtitle
 * and the empty text. setVariable and onFieldChange only set bits in mDirtyFlags and request a
 * rebind. executeBindings then takes and clears those bits under the lock and updates only the
 * views whose inputs changed. Bit 1 tracks supportAlert, bit 2 mspResult, bit 4 a new view model
 * and bit 8 a full invalidation; bits 16 and 32 exist only inside executeBindings, to record
 * whether mspResult was false or true.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.screens.BindingAdapters;
import androidx.databinding.ViewDataBinding;
import app.context.LegViewModel;
import actionbutton.ActionButtonData;

import com.quavatra.android.fluidhub.ui.legacy.ui.custom.view.actionbutton.ActionButton;
import androidx.databinding.DataBindingComponent;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class ActionListBindingImpl extends ActionListBinding {
    /**
     * Each key is an id that mapBindings looks for in the layout, and each value is the slot of
     * the returned array that receives that view.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(2131296720, 4);
        sViewsWithIds.put(2131296730, 5);
        sViewsWithIds.put(2131297121, 6);
        sViewsWithIds.put(2131297039, 7);
    }

    public ActionListBindingImpl(Object obj, View view, ActionButton button, TextView subtitleView, Toolbar toolbar, RecyclerView firstList, RecyclerView secondList, TextView emptyText) {
        super(obj, view, button, subtitleView, toolbar, firstList, secondList, emptyText);
    }

    public ActionListBindingImpl(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 8, null, sViewsWithIds));
    }

    private ActionListBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
        this(component, root, (ActionButton) bindings[3], (TextView) bindings[1], (Toolbar) bindings[5],
                (RecyclerView) bindings[7], (RecyclerView) bindings[6], (TextView) bindings[2]);
        // invalidateAll below replaces this with 8, so the first executeBindings updates every
        // view.
        this.mDirtyFlags = -1L;
        // The tags of the mapped views are cleared once mapping is done, and setRootTag then ties
        // this binding to the root view.
        this.actionButton.setTag(null);
        this.subtitleView.setTag(null);
        ((CoordinatorLayout) bindings[0]).setTag(null);
        this.emptyText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assignment, not OR: bit 8 alone selects every update in executeBindings, since 8 is
            // part of masks 13, 14 and 15.
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True from any setVariable, field change or invalidateAll until the next
            // executeBindings clears the bits.
            if (this.mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean handled;
        // Only variable id 17 is accepted. The cast fails for a value that is not a LegViewModel,
        // while null is stored and makes executeBindings treat both LiveData as absent.
        if (17 == variableId) {
            this.viewModel = (LegViewModel) variable;
            synchronized (this) {
                this.mDirtyFlags |= 4L;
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
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        boolean changed = false;
        // Local field 0 is supportAlert (bit 1) and 1 is mspResult (bit 2), matching the
        // updateLiveDataRegistration calls in executeBindings; other ids, and any fieldId but 0,
        // return false.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            LiveData liveData = (LiveData) observable;
            if (fieldId == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 2L;
                    changed = true;
                }
            }
            return changed;
        }
        LiveData liveData = (LiveData) observable;
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void executeBindings() {
        long j2;
        synchronized (this) {
            // The bits are copied and cleared under the lock, so a change that arrives during the
            // update sets fresh bits and causes another pass.
            j2 = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        LegViewModel legViewModel = this.viewModel;
        long changedMask = j2 & 15L;
        boolean hasData = true;
        boolean showButton = false;
        MutableLiveData supportAlert;
        boolean resultVisible;
        ActionButtonData actionButtonData;
        if (changedMask != 0L) {
            // Mask 13 is bits 8, 4 and 1, so the support alert is read here only when it, the view
            // model or everything changed.
            if ((j2 & 13) != 0) {
                if (legViewModel != null) {
                    supportAlert = legViewModel.getSupportAlert();
                } else {
                    supportAlert = null;
                }
                updateLiveDataRegistration(0, supportAlert);
                if (supportAlert != null) {
                    actionButtonData = (ActionButtonData) supportAlert.getValue();
                } else {
                    actionButtonData = null;
                }
            } else {
                supportAlert = null;
                actionButtonData = null;
            }
            MutableLiveData mspResult;
            if (legViewModel != null) {
                mspResult = legViewModel.getMspResult();
            } else {
                mspResult = null;
            }
            // mspResult is read on any change, even one of supportAlert alone, because showButton
            // needs it; a null LiveData or a null value unboxes to false.
            updateLiveDataRegistration(1, mspResult);
            resultVisible = ViewDataBinding.safeUnbox(mspResult != null ? (Boolean) mspResult.getValue() : null);
            if (changedMask != 0L) {
                if (resultVisible) {
                    // Bit 32 marks mspResult as true, so the block below reads supportAlert even
                    // when only mspResult changed.
                    j2 |= 32L;
                } else {
                    j2 |= 16L;
                }
            }
        } else {
            resultVisible = false;
            supportAlert = null;
            actionButtonData = null;
        }
        // Example: with j = 2 and mspResult true, j becomes 34, supportAlert is fetched and
        // registered here, and the button shows only if its value is not null.
        if ((j2 & 32) != 0) {
            if (legViewModel != null) {
                supportAlert = legViewModel.getSupportAlert();
            }
            updateLiveDataRegistration(0, supportAlert);
            if (supportAlert != null) {
                actionButtonData = (ActionButtonData) supportAlert.getValue();
            }
            if (actionButtonData == null) {
                hasData = false;
            }
        } else {
            hasData = false;
        }
        long bindMask = 15L & j2;
        // The button is visible only when mspResult is true and supportAlert holds data; in every
        // other case showButton stays false.
        if (bindMask != 0L && resultVisible) {
            showButton = hasData;
        }
        if (bindMask != 0L) {
            BindingAdapters.setVisible(actionButton, showButton);
        }
        if ((j2 & 13) != 0) {
            // setData runs only for mask 13, so a change of mspResult alone changes the button's
            // visibility but not its data.
            actionButton.setData(actionButtonData);
        }
        if ((j2 & 14) != 0) {
            BindingAdapters.setVisible(subtitleView, resultVisible);
            BindingAdapters.setVisible(emptyText, resultVisible);
        }
    }
}
