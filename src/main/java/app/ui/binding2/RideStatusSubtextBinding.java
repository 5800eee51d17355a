/*
 * Drives the status-with-subtext card: the container is visible only while the ride status mode is
 * STATUS_SUBTEXT. Inside it, a top label is coloured from the status and a subtext label sits
 * beneath. setStatus sets bit 2 and invalidateAll sets bit 4. executeBindings handles both through
 * a mask of 6, deriving all values before applying text, colour and visibility. A null status
 * hides the container and leaves both labels with null text and colour 0.
 */
package app.ui.binding2;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.screens.BindingAdapters;
import androidx.databinding.ViewDataBinding;
import app.ride.RideCardMode;
import app.ride.RideStatusViewData;

public final class RideStatusSubtextBinding extends ViewDataBinding {
    public long dirtyFlags;
    public final LinearLayout statusSubtextContainer;
    public final TextView textTopLabel;
    public final TextView subtextLabel;
    public RideStatusViewData status;

    public RideStatusSubtextBinding(@NonNull View rootView) {
        super(null, rootView, 0);
        this.dirtyFlags = ~0L;
        // Three tagged views come back in layout order, container, top label and subtext label,
        // matching the casts below.
        Object[] o = mapBindings(null, rootView, 3, null, null);

        this.statusSubtextContainer = (LinearLayout) o[0];
        this.statusSubtextContainer.setTag(null);
        this.textTopLabel = (TextView) o[1];
        this.textTopLabel.setTag(null);
        this.subtextLabel = (TextView) o[2];
        this.subtextLabel.setTag(null);
        this.setRootTag(rootView);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlagToCheck;
        synchronized(this) {
            // Copying and zeroing under the lock keeps bits set by a concurrent setStatus for the
            // next pass.
            dirtyFlagToCheck = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        RideStatusViewData status = this.status;
        RideCardMode rideCardMode = null;
        // Despite its name, the value 6 is a mask covering bit 2 from setStatus and bit 4 from
        // invalidateAll; for example 2 & 6 = 2, so a new status is drawn.
        long dirtyFlagsBit6 = 6L;
        String textTop = null;
        String subText = null;
        Integer levelInt = null;
        boolean isStatusSubtext = false;
        boolean hasSubtextText = false;
        boolean hasSomeTextTop = false;
        if ((dirtyFlagToCheck & dirtyFlagsBit6) != 0L) {
            if (status != null) {
                rideCardMode = status.getViewState();
                // The colour from the status is applied only to the top label.
                levelInt = status.resolveColor();
                subText = status.getSubtext();
                textTop = status.getTextTop();
            }

            // Comparing enum constants by reference is exact, and a null mode gives false, which
            // hides the container.
            isStatusSubtext = (rideCardMode == RideCardMode.STATUS_SUBTEXT);
            // safeUnbox turns a null colour into 0, so the int cast below never meets null.
            levelInt = ViewDataBinding.safeUnbox(levelInt);
            // Only null hides a label here; empty strings still leave the top label and the
            // subtext label visible.
            hasSubtextText = subText != null;
            hasSomeTextTop = textTop != null;
        }

        if ((dirtyFlagToCheck & dirtyFlagsBit6) != 0L) {
            BindingAdapters.setVisible(this.statusSubtextContainer, isStatusSubtext);
            TextViewBindingAdapter.setText(this.textTopLabel, textTop);
            // The colour is applied even if the label ends up hidden, so it is already correct
            // when the label is shown again.
            this.textTopLabel.setTextColor((int) levelInt);
            BindingAdapters.setVisible(this.textTopLabel, hasSomeTextTop);
            TextViewBindingAdapter.setText(this.subtextLabel, subText);
            BindingAdapters.setVisible(this.subtextLabel, hasSubtextText);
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
            // A full invalidation sets only bit 4, which is enough for the mask to redraw every
            // view.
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
        // Id 15 is reported as handled without storing anything, id 2 goes through setStatus, and
        // every other id returns false.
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
        // The status is assigned before the dirty bit is set, so the scheduled pass sees both
        // together.
        this.status = status;
        synchronized(this) {
            this.dirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(2);
        this.requestRebind();
    }
}
