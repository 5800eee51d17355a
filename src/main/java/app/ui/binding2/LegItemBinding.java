/*
 * Base binding for a booked-trip list item that holds the current BookedTripViewData, which
 * subclasses set through setItem.
 */
package app.ui.binding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import app.trip.BookedTripViewData;

public abstract class LegItemBinding extends ViewDataBinding {
    public BookedTripViewData item;

    public abstract void setItem(BookedTripViewData bookedTripViewData);

    public LegItemBinding(int i, View view, Object obj) {
        super(obj, view, i);
    }
}
