/*
 * Drives the future-pickup ride card: it shows the container only while the status mode is
 * PICK_FUTURE. It fills a coloured top label, a time label with its separator, and a subtext label
 * from one status. setStatus marks bit 2 and invalidateAll marks bit 4, both caught by a mask of 6
 * in executeBindings. executeBindings takes and clears the flags under the lock, derives every
 * value first and then applies text, colour and visibility.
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

public final class RidePickFutureBinding extends ViewDataBinding {
    public long dirtyFlags;
    public final LinearLayout pickFutureContainer;
    public final TextView textTopLabel;
    public final TextView timeSeparator;
    public final TextView timeLabel;
    public final TextView subtextLabel;
    public RideStatusViewData status;

    public RidePickFutureBinding(@NonNull View rootView) {
        super(null, rootView, 0);
        this.dirtyFlags = ~0L;
        // Five tagged views come back in layout order, container first, and each tag is cleared
        // once the field holds the view.
        Object[] o = ViewDataBinding.mapBindings(null, rootView, 5, null, null);

        this.pickFutureContainer = (LinearLayout)o[0];
        this.pickFutureContainer.setTag(null);
        this.textTopLabel = (TextView)o[1];
        this.textTopLabel.setTag(null);
        this.timeSeparator = (TextView)o[2];
        this.timeSeparator.setTag(null);
        this.timeLabel = (TextView)o[3];
        this.timeLabel.setTag(null);
        this.subtextLabel = (TextView)o[4];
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

        // Reading the field once keeps the colour, mode and texts in this pass from a single
        // status object.
        RideStatusViewData status = this.status;
        long mask = 6L;
        Integer binderColorInt = null;
        String textTop = null;
        String subtext = null;
        String timeText = null;

        boolean isTimePickFuture = false;
        boolean hasTextTopText = false;
        boolean hasTimeText = false;
        boolean hasSubtextText = false;
        RideCardMode viewState = null;
        if ((dirty & mask) != 0L) {
            if (status != null) {
                // The colour from the status is applied only to the top label, not to the time or
                // subtext labels.
                binderColorInt = status.resolveColor();
                viewState = status.getViewState();
                subtext = status.getSubtext();
                timeText = status.getTimeText();
                textTop = status.getTextTop();
            }

            isTimePickFuture = viewState == RideCardMode.PICK_FUTURE;
            // Null and "" both hide the time label and the separator together; for example "12"
            // has length 2, so both become visible.
            hasTimeText = !(timeText == null || timeText.length() == 0);
            // safeUnbox turns a null colour, as when the status is null, into 0, so the later int
            // cast cannot throw.
            binderColorInt = ViewDataBinding.safeUnbox(binderColorInt);
            hasSubtextText = subtext != null;
            // Only null hides the top and subtext labels; empty strings still leave them visible.
            hasTextTopText = textTop != null;
        }

        if ((dirty & mask) != 0L) {
            BindingAdapters.setVisible(this.pickFutureContainer, isTimePickFuture);
            TextViewBindingAdapter.setText(this.textTopLabel, textTop);
            // The colour is set even when the label ends up hidden, so showing it later needs no
            // extra pass.
            this.textTopLabel.setTextColor((int)binderColorInt);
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
            // A full invalidation sets only bit 4, which the mask of 6 still matches, so every
            // view is redrawn.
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
        // Id 15 is reported as handled without touching state, and id 2 goes through setStatus so
        // the dirty bit and rebind request still happen.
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
        // Storing the status before setting the dirty bit lets a pass that sees the bit also see
        // the new value.
        this.status = status;
        synchronized(this) {
            this.dirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(2);
        this.requestRebind();
    }
}
