/*
 * Drives the in-progress ride card: it shows the container only while the status mode is
 * IN_PROGRESS and fills the time and subtext labels from the same status. setStatus marks bit 2
 * and invalidateAll marks bit 4. executeBindings consumes both through a mask of 6, first deriving
 * every value and then applying text and visibility in one block. With a null status every label
 * gets null text and only the subtext-independent flags stay false, so the whole card is hidden.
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

public final class RideInProgressBinding extends ViewDataBinding {
    public long dirtyFlags;
    public final LinearLayout inProgressContainer;
    public final TextView timeSeparator;
    public final TextView timeLabel;
    public final TextView subtextLabel;
    public RideStatusViewData status;

    public RideInProgressBinding(@NonNull View rootView) {
        super(null, rootView, 0);
        this.dirtyFlags = ~0L;
        // Four tagged views come back in layout order: the container, the separator, the time
        // label and the subtext label, and the casts below depend on that order.
        Object[] o = ViewDataBinding.mapBindings(null, rootView, 4, null, null);

        this.inProgressContainer = (LinearLayout) o[0];
        this.inProgressContainer.setTag(null);
        this.timeSeparator = (TextView) o[1];
        this.timeSeparator.setTag(null);
        this.timeLabel = (TextView) o[2];
        this.timeLabel.setTag(null);
        this.subtextLabel = (TextView) o[3];
        this.subtextLabel.setTag(null);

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

        // The field is read once into a local so that the whole pass works from a single status
        // even if setStatus replaces it meanwhile.
        RideStatusViewData status = this.status;
        long mask = 6L;
        boolean isDriving = false;
        boolean hasTimeText = false;
        boolean hasSubtextText = false;
        String timeText = null;
        String subtextText = null;
        RideCardMode statusType = null;

        if ((dirty & mask) != 0L) {
            if (status != null) {
                statusType = status.getViewState();
                subtextText = status.getSubtext();
                timeText = status.getTimeText();
                // Null and "" both count as missing time text; for example "" gives length 0, so
                // hasTimeText is false and both the separator and the time label are hidden.
                hasTimeText = !(timeText == null || timeText.length() == 0);
            }

            // Comparing by reference works for enum constants, and a null mode simply yields
            // false.
            isDriving = statusType == RideCardMode.IN_PROGRESS;
            // Only null hides the subtext label; an empty string still leaves it visible, unlike
            // the time text above.
            hasSubtextText = subtextText != null;
        }

        if ((dirty & mask) != 0L) {
            BindingAdapters.setVisible(this.inProgressContainer, isDriving);
            // The separator follows the time text rather than its own data, so it appears only
            // when there is a time to separate.
            BindingAdapters.setVisible(this.timeSeparator, hasTimeText);
            // Text is set even when the label will be hidden, so a later visibility change shows
            // current text rather than stale text.
            TextViewBindingAdapter.setText(this.timeLabel, timeText);
            BindingAdapters.setVisible(this.timeLabel, hasTimeText);
            TextViewBindingAdapter.setText(this.subtextLabel, subtextText);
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
            // Bit 4 is outside what setStatus sets but inside the mask of 6, so a full
            // invalidation alone is enough to make executeBindings redraw.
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
        // Id 15 returns true without changing any state, while id 2 routes through setStatus so
        // the dirty bit and rebind request are not skipped.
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
        // The status is assigned before the dirty bit is set, so a pass that sees the bit also
        // sees the new status.
        this.status = status;
        synchronized(this) {
            this.dirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(2);
        this.requestRebind();
    }
}
