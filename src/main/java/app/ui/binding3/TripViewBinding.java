/*
 * Abstract holder for a trip layout's chip, trip view and RecyclerView, plus the
 * SingleTripViewModel that subclasses bind. It passes 2 as the local field count, which matches
 * the two LiveData slots a subclass registers.
 */
package app.ui.binding3;

import androidx.databinding.ViewDataBinding;

public abstract class TripViewBinding extends ViewDataBinding {
	public final com.google.android.material.chip.Chip chip;
public final com.quavatra.android.fluidhub.ui.feature.nearby.custom.view.trip.TripView tripView;
public final androidx.recyclerview.widget.RecyclerView recyclerView;
public app.trip4.SingleTripViewModel tripModel;

	public TripViewBinding(Object bindingComp, android.view.View root_ , com.quavatra.android.fluidhub.ui.feature.nearby.custom.view.trip.TripView boundViewTripView
, androidx.recyclerview.widget.RecyclerView boundViewRecyclerView
, com.google.android.material.chip.Chip boundViewChip
) {

		// Two observed local fields are reserved, for slots 0 and 1, which a subclass fills
		// through updateLiveDataRegistration.
		super(bindingComp, root_, 2);
		this.tripView = boundViewTripView;
		this.recyclerView = boundViewRecyclerView;
		this.chip = boundViewChip;
	}
}
