/*
 * Saved view state of the pager: the current item, the scroll offset and the RecyclerView's own
 * state, on top of the base view state.
 */
package ui.pager;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import parcels.StateCreator;

public final class PagerSavedState extends View.BaseSavedState {
	public int currentItem;
	public int scrollOffset;
	public Parcelable recyclerState;

	public PagerSavedState(Parcel source, ClassLoader loader) {
		super(source, loader);
	}

	public PagerSavedState(Parcelable superState) {
		super(superState);
	}

	public static final Parcelable.Creator<PagerSavedState> CREATOR = new StateCreator(6);

	@Override
	public final void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		// Written after the base state in this order; whatever reads the parcel must read them in
		// the same order.
		dest.writeInt(currentItem);
		dest.writeInt(scrollOffset);
		dest.writeParcelable(recyclerState, flags);
	}
}
