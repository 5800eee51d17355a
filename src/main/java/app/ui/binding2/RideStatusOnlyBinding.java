/*
 * Drives a single status label that appears only while the ride status mode is STATUS_ONLY. The
 * label shows the status top text in the status colour. setStatus sets bit 2 and invalidateAll
 * sets bit 4, both matched by a mask of 6. executeBindings takes and clears the flags under the
 * lock, works out the mode and text, and then sets text, colour and visibility. With a null status
 * the label gets null text and colour 0 and is hidden.
 */
package app.ui.binding2;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.screens.BindingAdapters;
import androidx.databinding.ViewDataBinding;
import app.ride.RideCardMode;
import app.ride.RideStatusViewData;

public final class RideStatusOnlyBinding extends ViewDataBinding {
    public long dirtyFlags;
    public final TextView statusLabel;
    public RideStatusViewData status;

    public RideStatusOnlyBinding(@NonNull View rootView) {
        super(null, rootView, 0);
        this.dirtyFlags = ~0L;
        // The only tagged view is the status label at index 0.
        Object[] o = ViewDataBinding.mapBindings(null, rootView, 1, null, null);
        this.statusLabel = (TextView) o[0];
        this.statusLabel.setTag(null);
        this.setRootTag(rootView);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized(this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        RideStatusViewData status = this.status;
        // 6 matches bit 2 from setStatus and bit 4 from invalidateAll; for example dirty = 4 gives
        // 4 & 6 = 4, so the label is refreshed.
        long viewStateToCheck = 6L;
        String subtext = null;
        boolean hasTextTopText = false;
        boolean isStatusOnly = false;

        Integer bindingColor = null;
        RideCardMode viewState = null;
        if ((dirty & viewStateToCheck) != 0) {
            if (status != null) {
                bindingColor = status.resolveColor();
                viewState = status.getViewState();
                // Despite its name, the local variable holds the top text, and that top text is
                // what the label displays.
                subtext = status.getTextTop();
            }

            // A null colour becomes 0, so the int cast below is always on a real value.
            bindingColor = ViewDataBinding.safeUnbox(bindingColor);
            isStatusOnly = viewState == RideCardMode.STATUS_ONLY;
            if((dirty & viewStateToCheck) != 0) {
                // bit 16 marks the status-only state, bit 8 any other state
                if (isStatusOnly) {
                    // These extra bits change only the local copy, never dirtyFlags, so they
                    // affect just this pass.
                    dirty |= 16L;
                } else {
                    dirty |= 8L;
                }
            }
        }

        // The label can become visible only in status-only mode with non-null text; in any other
        // mode hasTextTopText stays false and the label is hidden.
        if ((dirty & 16L) != 0 && isStatusOnly) {
            hasTextTopText = subtext != null;
        }

        if ((dirty & viewStateToCheck) != 0) {
            TextViewBindingAdapter.setText(this.statusLabel, subtext);
            // The colour is set on every refresh, even while the label is hidden.
            this.statusLabel.setTextColor((int)bindingColor);
            BindingAdapters.setVisible(this.statusLabel, hasTextTopText);
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Bit 4 is a full-refresh marker that lies within the mask of 6.
            this.dirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 15 returns true without effect, id 2 calls setStatus, and any other id returns false.
        if (15 == variableId) {
            // the status type is accepted but not stored
            RideCardMode statusType = (RideCardMode) variable;
        } else if (2 == variableId) {
            this.setStatus((RideStatusViewData)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public final void setStatus( @Nullable RideStatusViewData status) {
        // The status is stored before the dirty bit is set, so the rebind that follows reads the
        // new value.
        this.status = status;
        synchronized(this) {
            this.dirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(2);
        this.requestRebind();
    }
}
