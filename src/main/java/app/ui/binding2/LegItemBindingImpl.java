/*
 * Binds a BookedTripViewData to a clickable trip card. The from and to addresses and times go to
 * FromToView, and the trip's leg overview items go to LegOverviewView. setItem sets bit 1 and
 * invalidateAll sets bit 2. executeBindings rebinds the texts for either bit, but applies the card
 * foreground and both click listeners only on a full invalidation. Clicks come back through
 * onClick, which runs the item's navigation callback.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import callback.OnClickListener;
import androidx.databinding.ViewDataBinding;
import listener.BookingActionListener;
import app.trip.legs.TripOverviewState;
import app.trip.BookedTripViewData;

import com.quavatra.android.fluidhub.ui.feature.nearby.custom.view.FromToView;
import com.quavatra.android.fluidhub.ui.legacy.ui.custom.view.LegOverviewView;

import java.util.List;

public final class LegItemBindingImpl extends LegItemBinding implements OnClickListener {
    /**
     * The one entry puts the view with that id into slot 4.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * invalidateAll in the constructor replaces this with bit 2.
     */
    public long mDirtyFlags = -1L;
    public final CardView cardView;
    public final TextView detailsView;
    public final FromToView fromToView;
    public final LegOverviewView legOverviewView;
    public final BookingActionListener detailsClickListener;
    public final BookingActionListener cardClickListener;

    static {
        sViewsWithIds.put(2131296414, 4);
    }

    public LegItemBindingImpl(View root) {
        // No DataBindingComponent is used, and mapBindings fills five slots.
        this(root, ViewDataBinding.mapBindings(null, root, 5, null, sViewsWithIds));
    }

    // The views are mapped once and used by this binding only.
    private LegItemBindingImpl(View root, Object[] objArr) {
        // ViewDataBinding receives 0 local fields because this binding observes no LiveData.
        super(0, root, null);
        TextView spaceView = (TextView) objArr[4];
        this.cardView = (CardView) objArr[0];
        this.cardView.setTag(null);
        this.detailsView = (TextView) objArr[1];
        this.detailsView.setTag(null);
        this.fromToView = (FromToView) objArr[2];
        this.fromToView.setTag(null);
        this.legOverviewView = (LegOverviewView) objArr[3];
        this.legOverviewView.setTag(null);
        setRootTag(root);
        // Both listeners receive this binding as their OnClickListener; onClick handles 1 and 2,
        // the first arguments given here.
        this.detailsClickListener = new BookingActionListener(2, 2, this);
        this.cardClickListener = new BookingActionListener(1, 2, this);
        invalidateAll();
    }

    @Override
    public final void setItem(BookedTripViewData bookedTripViewData) {
        // The item is stored before the bit is set, so a rebind that is already scheduled reads
        // the new value.
        this.item = bookedTripViewData;
        synchronized (this) {
            // OR keeps a pending bit 2, so a full invalidation is not lost when an item arrives
            // before the first pass.
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR; bit 2 alone falls inside mask 3 and so also rebinds the
            // item's texts.
            this.mDirtyFlags = 2L;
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
    public final boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Variable id 10 goes through setItem so the same bit and notification apply; the cast
        // fails for other types.
        if (10 != variableId) {
            return false;
        }
        setItem((BookedTripViewData) variable);
        return true;
    }

    @Override
    public final void onClick(int i) {
        // Both ids run getOnNavigateToTripDetail; a click that comes before any item is set does
        // nothing.
        if (i == 1) {
            BookedTripViewData bookedTripViewData = this.item;
            if (bookedTripViewData != null) {
                bookedTripViewData.getOnNavigateToTripDetail().invoke();
            }
        } else if (i == 2) {
            BookedTripViewData bookedTripViewData2 = this.item;
            if (bookedTripViewData2 != null) {
                bookedTripViewData2.getOnNavigateToTripDetail().invoke();
            }
        }
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        BookedTripViewData bookedTripViewData = this.item;
        // Mask 3 means either a new item (bit 1) or a full invalidation (bit 2) refreshes the
        // texts.
        long changedMask = 3L & j;
        String fromLocationAddress = null;
        String fromLocationTime;
        String toLocationAddress;
        String toLocationTime;
        List legOverviewItems;
        if (changedMask != 0L) {
            TripOverviewState tripOverviewState;
            // A null item leaves every value null, so null is what both views receive.
            if (bookedTripViewData != null) {
                fromLocationTime = bookedTripViewData.getFromLocationTime();
                toLocationAddress = bookedTripViewData.getToLocationAddress();
                tripOverviewState = bookedTripViewData.getTripDto();
                fromLocationAddress = bookedTripViewData.getFromLocationAddress();
                toLocationTime = bookedTripViewData.getToLocationTime();
            } else {
                toLocationTime = null;
                fromLocationTime = null;
                toLocationAddress = null;
                tripOverviewState = null;
                fromLocationAddress = null;
            }
            legOverviewItems = tripOverviewState != null ? tripOverviewState.getLegOverviewItems() : null;
        } else {
            toLocationTime = null;
            fromLocationTime = null;
            toLocationAddress = null;
            legOverviewItems = null;
        }
        // Only bit 2 reaches this block, so setItem alone never resolves the theme attribute again
        // or replaces the listeners.
        if ((j & 2) != 0) {
            View cardView2 = this.cardView;
            TypedValue typedValue = new TypedValue();
            // Passing true makes resolveAttribute follow references, so resourceId holds the
            // theme's selectable background drawable.
            cardView2.getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true);
            cardView2.setForeground(cardView2.getContext().getDrawable(typedValue.resourceId));
            cardView2.setClickable(true);
            this.cardView.setOnClickListener(this.cardClickListener);
            this.detailsView.setOnClickListener(this.detailsClickListener);
        }
        if (changedMask != 0L) {
            // Example: setItem(x) gives j = 1, so changedMask is 1, x's four strings and leg items
            // are bound here, and the block above is skipped.
            FromToView.bind(this.fromToView, fromLocationAddress, toLocationAddress, fromLocationTime, toLocationTime);
            this.legOverviewView.setOverviewItems(legOverviewItems);
        }
    }
}
