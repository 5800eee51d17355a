/*
 * Drives a chip in a trip layout from two Boolean LiveData values of a SingleTripViewModel. One
 * value controls the chip's visibility, and the other switches its icon between a static drawable
 * and a running spinner. setVariable with id 17 stores the model. executeBindings then registers
 * both LiveData in local fields 0 and 1, so later changes reach onFieldChange and set bits 0x1 or
 * 0x2. A chip click comes back through onClick, which asks the model to emit its pending state.
 */
package app.ui.binding3;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;
import app.trip4.PendingEmitterKt;
import app.ui.screens.BindingAdapters;
import androidx.appcompat.content.res.AppCompatResources;

import callback.BindingCallback;
import callback.ClickListener;

import androidx.swiperefreshlayout.widget.CircularProgressDrawable;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class NearbyTripBinding extends TripViewBinding implements BindingCallback {
	public static final android.util.SparseIntArray viewIds=new android.util.SparseIntArray();
	/**
	 * Created once in the constructor with this binding and source id 0, and attached to the chip
	 * on full-refresh passes.
	 */
	public final ClickListener clickListener;
	/**
	 * Bits: 0x1 message LiveData changed, 0x2 result LiveData changed, 0x4 new tripModel, 0x8 full
	 * refresh.
	 */
	public long dirtyFlags = 0xffffffffffffffffL;

	static {
		viewIds.put(2131296708, 2);
		viewIds.put(2131296833, 3);
	}

	@Override
	public final void onClick(int sourceId) {
		 app.trip4.SingleTripViewModel tripModel = this.tripModel;
		if (tripModel != null) {
			PendingEmitterKt.emitPending(tripModel);
		}
	}

	@Override
	public final void executeBindings() {
		long flags;
		synchronized (this) {
			 flags=this.dirtyFlags;
			this.dirtyFlags=0;
		}
		app.trip4.SingleTripViewModel tripModel = this.tripModel;
		androidx.lifecycle.MutableLiveData getResult=null;
		boolean getResultBooleanUnbox=false;
		androidx.lifecycle.MutableLiveData getMessage=null;
		boolean getMessageBooleanUnbox=false;
		android.graphics.drawable.Drawable chipDrawable = null;

		// 0xf covers all four input bits, so the reads below are skipped only when nothing
		// relevant changed.
		if ((flags & 0xfL) != 0) {

			// 0xd is 0x1, 0x4 and 0x8: the message value is reread when it changed, when the model
			// changed, or on a full refresh.
			if ((flags & 0xdL) != 0) {

					if (tripModel != null) {
						getMessage = tripModel.getMessageLiveData();
					}
					// Registering slot 0 makes this binding observe that LiveData; registering
					// null when the model is null drops the earlier observation.
					updateLiveDataRegistration(0, getMessage);

					// read safeUnbox(getMessage())
					getMessageBooleanUnbox = safeUnbox(getMessage != null ? (java.lang.Boolean) getMessage.getValue() : null);
			}
			// 0xe is 0x2, 0x4 and 0x8, the result counterpart of the 0xd check above.
			if ((flags & 0xeL) != 0) {

					if (tripModel != null) {
						getResult = tripModel.getResultLiveData();
					}
					updateLiveDataRegistration(1, getResult);

					// read safeUnbox(getResult())
					getResultBooleanUnbox = safeUnbox(getResult != null ? (java.lang.Boolean) getResult.getValue() : null);


					if ((flags & 0xeL) != 0) {
						if(getResultBooleanUnbox) {
								flags |= 0x20L;
						} else {
								flags |= 0x10L;
						}
					}
					// The drawable is loaded only when the result is false. When the result is
					// true, chipDrawable stays null, and the branch below shows a spinner instead.
					if (!getResultBooleanUnbox) {
							chipDrawable = AppCompatResources.getDrawable(this.chip.getContext(),2131165905);
					}
			}
		}
		// The listener is set only on a full refresh, because it never changes after construction.
		if ((flags & 0x8L) != 0) {

				this.chip.setOnClickListener(clickListener);
		}
		if ((flags & 0xdL) != 0) {

				BindingAdapters.setVisibility(this.chip, getMessageBooleanUnbox);
		}
		if ((flags & 0xeL) != 0) {

				// A spinner left by an earlier pass is stopped before the icon is replaced, so its
				// animation does not keep running after the spinner is dropped.
				android.graphics.drawable.Drawable previousIcon = this.chip.getChipIcon();
				if (previousIcon instanceof CircularProgressDrawable) {
						((CircularProgressDrawable) previousIcon).stop();
				}
				// Example: a result of false loads the drawable and shows it; a result of true
				// leaves it null, so a new spinner is created, started and set as the chip icon.
				if(chipDrawable != (null)) {
						this.chip.setChipIcon(chipDrawable);
				} else {
						// no drawable loaded: show an animated spinner instead
						CircularProgressDrawable spinner = new CircularProgressDrawable(this.chip.getContext());
						spinner.setStyle(0x1);
						spinner.start();
						this.chip.setChipIcon(spinner);
				}
		}
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 0x8L;
		}
		requestRebind();
	}

	@Override
	public final boolean onFieldChange(int localFieldId_, Object obj, int fieldId_) {

		// localFieldId matches the registration slots used in executeBindings: 0 is the message
		// LiveData and 1 is the result LiveData.
		switch(localFieldId_)
		{
			case 0:
			{
				return onChangeTripModelMessageLiveData(((androidx.lifecycle.LiveData) obj), fieldId_);
			}
			case 1:
			{
				return onChangeTripModelResultLiveData(((androidx.lifecycle.LiveData) obj), fieldId_);
			}
			default:
			{
				return false;
			}
		}
	}

	private boolean onChangeTripModelMessageLiveData(androidx.lifecycle.LiveData tripModelMessageLiveData,int fieldId_) {

		switch(fieldId_)
		{
			case 0 :
			{
				synchronized(this) {
					// Only the message bit is set; the chip visibility is redrawn on the next pass
					// without rereading the result.
					dirtyFlags |= 0x1L;
				}
				return true;
			}
		}
		return false;
	}

	private boolean onChangeTripModelResultLiveData(androidx.lifecycle.LiveData tripModelResultLiveData,int fieldId_) {

		switch(fieldId_)
		{
			case 0 :
			{
				synchronized(this) {
					dirtyFlags |= 0x2L;
				}
				return true;
			}
		}
		return false;
	}

	@Override
	public final boolean setVariable(int variableId, Object variable_) {

		switch(variableId)
		{
			case 17 :
			{
				// The model is stored without a type check beyond the cast. A null model clears
				// both registrations on the next pass.
				this.tripModel=((app.trip4.SingleTripViewModel) variable_);
				synchronized(this) {
					dirtyFlags |= 0x4L;
				}
				notifyPropertyChanged(17);
				requestRebind();
				return true;
			}
			default:
			{
			}
		}
		return false;
	}

	public NearbyTripBinding(View root_) {
		// Four slots: the NestedScrollView root at 0, the chip at 1, and slots 2 and 3 filled
		// through viewIds.
		this(root_, mapBindings(null, root_, 0x4, null, viewIds));
	}

	private NearbyTripBinding(View root_, Object[] bindings) {
		super(null, root_, (com.quavatra.android.fluidhub.ui.feature.nearby.custom.view.trip.TripView) bindings[0x2]
, (androidx.recyclerview.widget.RecyclerView) bindings[0x3]
, (com.google.android.material.chip.Chip) bindings[0x1]
);
		((androidx.core.widget.NestedScrollView) bindings[0x0]).setTag(null);
		this.chip.setTag(null);
		setRootTag(root_);
		// The listener is created before invalidateAll, so the first pass, which carries bit 0x8,
		// attaches an initialised listener.
		this.clickListener = new ClickListener(this, 0);
		invalidateAll();
	}
}
