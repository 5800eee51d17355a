/*
 * Drives the soon-pickup ride card: the container is visible only while the status mode is
 * PICK_SOON. Inside it, a top label takes the status colour, a time label shares its visibility
 * with a separator, and a subtext label shows the status subtext. setStatus sets bit 2 and
 * invalidateAll sets bit 4. executeBindings consumes both through a mask of 6, computing all
 * values before touching any view.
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

public final class RidePickSoonBinding extends ViewDataBinding {
    public long dirtyFlags;
    public final LinearLayout pickSoonContainer;
    public final TextView textTopLabel;
    public final TextView timeSeparator;
    public final TextView timeLabel;
    public final TextView subtextLabel;
    public RideStatusViewData status;

    public RidePickSoonBinding(@NonNull View rootView) {
        super(null, rootView, 0);
        this.dirtyFlags = ~0L;
        // The five tagged views arrive in layout order: container, top label, separator, time
        // label, subtext label.
        Object[] o = ViewDataBinding.mapBindings(null, rootView, 5, null, null);

        this.pickSoonContainer = (LinearLayout) o[0];
        this.pickSoonContainer.setTag(null);
        this.textTopLabel = (TextView) o[1];
        this.textTopLabel.setTag(null);
        this.timeSeparator = (TextView) o[2];
        this.timeSeparator.setTag(null);
        this.timeLabel = (TextView) o[3];
        this.timeLabel.setTag(null);
        this.subtextLabel = (TextView) o[4];
        this.subtextLabel.setTag(null);

        this.setRootTag(rootView);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        synchronized(this) {
            // Taking and zeroing the flags in one locked step keeps bits set by a concurrent
            // setStatus for the following pass.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        RideStatusViewData status = this.status;
        // With dirty = 4 from invalidateAll, 4 & 6 = 4, so the first refresh runs even though no
        // status is set yet.
        long mask = 6L;
        Integer bindingColor = null;
        String subtext = null;
        String timeText = null;
        String textTop = null;
        boolean isPickSoon = false;
        boolean hasTimeText = false;
        boolean hasSubtextText = false;
        boolean hasTextTopText = false;
        RideCardMode status2 = null;
        if ((dirty & mask) != 0L) {
            if (status != null) {
                // The status is queried only when it is non-null; otherwise every text stays null
                // and the mode stays null, which hides the card.
                bindingColor = status.resolveColor();
                status2 = status.getViewState();
                subtext = status.getSubtext();
                timeText = status.getTimeText();
                textTop = status.getTextTop();
            }

            isPickSoon = status2 == RideCardMode.PICK_SOON;
            // A null colour becomes 0 here, so the int cast in the apply block is always on a real
            // value.
            bindingColor = ViewDataBinding.safeUnbox(bindingColor);
            hasSubtextText = subtext != null;
            // Time text must be non-null and non-empty; "" hides both the time label and the
            // separator.
            hasTimeText = !(timeText == null || timeText.length() == 0);
            // Null is the only value that hides the top label or the subtext label; an empty
            // string keeps them shown.
            hasTextTopText = textTop != null;
        }
        if ((dirty & mask) != 0L) {
            BindingAdapters.setVisible(this.pickSoonContainer, isPickSoon);
            TextViewBindingAdapter.setText(this.textTopLabel, textTop);
            // The colour is applied to the top label whether or not that label is visible.
            this.textTopLabel.setTextColor((int) bindingColor);
            BindingAdapters.setVisible(this.textTopLabel, hasTextTopText);
            BindingAdapters.setVisible(this.timeSeparator, hasTimeText);
            TextViewBindingAdapter.setText(this.timeLabel, timeText);
            BindingAdapters.setVisible(this.timeLabel, hasTimeText);
            TextViewBindingAdapter.setText(this.subtextLabel, subtext);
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
            // Bit 4 marks a full refresh; it does not overlap bit 2 from setStatus, but both fall
            // within the mask.
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 15 returns true with no effect, id 2 updates the status through setStatus, and other
        // ids return false.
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

    public final void setStatus(@Nullable RideStatusViewData status) {
        // The assignment comes before the dirty bit is set, so the pass triggered by requestRebind
        // reads the new status.
        this.status = status;
        synchronized(this) {
            this.dirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(2);
        this.requestRebind();
    }
}
