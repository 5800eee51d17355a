/*
 * Shows the booking section of a trip detail bottom sheet from the summary LiveData of a
 * TripViewModel. setVariable with id 17 stores the model and sets bit 0x2. executeBindings
 * registers the summary LiveData in local field 0, so later values arrive through onFieldChange as
 * bit 0x1. Each pass reads the summary's texts and its showBookSection flag into visibility,
 * padding and button text. A click on the go button comes back through onClick and runs the
 * summary's onBookClick.
 */
package app.ui.binding3;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.view.View;

import app.booktrip.BookTripSection;
import androidx.databinding.adapters.ViewBindingAdapter;
import app.trip3.TripViewModel;
import app.ui.screens.BindingAdapters;

import callback.BindingCallback;
import callback.ClickListener;

import com.quavatra.android.fluidhub.ui.legacy.ui.custom.view.FluidGoButton;

import kotlin.jvm.functions.Function0;

public final class TripDetailBottomSheetBinding extends TripDetailBinding implements BindingCallback {
	public static final android.util.SparseIntArray viewIds=new android.util.SparseIntArray();
	public final ClickListener clickListener;
	/**
	 * Bits: 0x1 summary value changed, 0x2 new viewModel, 0x4 full refresh; the initial all-ones
	 * value is replaced by invalidateAll in the constructor.
	 */
	public long dirtyFlags = 0xffffffffffffffffL;

	static {
		viewIds.put(2131296662, 6);
		viewIds.put(2131296726, 7);
		viewIds.put(2131297428, 8);
		viewIds.put(2131297201, 9);
		viewIds.put(2131297202, 10);
		viewIds.put(2131296440, 11);
		viewIds.put(2131296437, 12);
		viewIds.put(2131297440, 13);
		viewIds.put(2131296439, 14);
		viewIds.put(2131297427, 15);
	}

	@Override
	public final void onClick(int sourceId) {
		// Each link of the chain is checked: a missing model, LiveData, summary or callback ends
		// the click silently. The callback runs with whatever summary the LiveData holds at click
		// time.
		TripViewModel viewModel = this.viewModel;
		if (viewModel != null) {
			androidx.lifecycle.LiveData viewModelSummaryLivedata = viewModel.getSummary();
			if (viewModelSummaryLivedata != null) {
				BookTripSection summary = (BookTripSection) viewModelSummaryLivedata.getValue();
				if (summary != null) {
					Function0 onBookClick = summary.onBookClick;
					if (onBookClick != null) {
						onBookClick.invoke();
					}
				}
			}
		}
	}

	@Override
	public final void executeBindings() {
		long flags;
		synchronized (this) {
			 flags=this.dirtyFlags;
			this.dirtyFlags=0;
		}
		TripViewModel viewModel = this.viewModel;
		java.lang.String summaryBookButtonTextVar=null;
		boolean summaryShowBookSectionVar=false;
		java.lang.String summaryBookTextRightVar=null;
		float contentLayoutResourcesGetDimensionContentLayout=0;
		java.lang.String summaryBookTextLeftVar=null;
		boolean summaryJavaLangObjectNull=false;
		boolean javaLangObjectNull=false;
		boolean javaLangObjectNull_1=false;
		boolean javaLangObjectNull_2=false;
		androidx.lifecycle.MutableLiveData viewModelSummaryLivedata=null;
		app.booktrip.BookTripSection viewModelSummaryLivedataVar=null;
		// 0x7 covers all three input bits, so any change rereads the whole summary.
		if ((flags & 0x7L) != 0) {

				if (viewModel != null) {
					viewModelSummaryLivedata = viewModel.getSummary();
				}
				// Registering null when there is no model drops any earlier observation, so a
				// stale summary stops triggering passes.
				updateLiveDataRegistration(0, viewModelSummaryLivedata);

				if (viewModelSummaryLivedata != null) {
					viewModelSummaryLivedataVar = (app.booktrip.BookTripSection) viewModelSummaryLivedata.getValue();
				}

				// read (summary) != (null)
				summaryJavaLangObjectNull = (viewModelSummaryLivedataVar) != (null);
				// A null summary leaves every text null and showBookSection false. The section is
				// then hidden, the texts and go button are hidden, and the non-section padding is
				// used.
				if(summaryJavaLangObjectNull) {


						// read summary.bookButtonText
						summaryBookButtonTextVar = viewModelSummaryLivedataVar.bookButtonText;
						// read summary.bookTextRight
						summaryBookTextRightVar = viewModelSummaryLivedataVar.bookTextRight;
						// read summary.showBookSection
						summaryShowBookSectionVar = viewModelSummaryLivedataVar.showBookSection;
						// read summary.bookTextLeft
						summaryBookTextLeftVar = viewModelSummaryLivedataVar.bookTextLeft;
				}

				if ((flags & 0x7L) != 0) {
					if(summaryShowBookSectionVar) {
							flags |= 0x10L;
					} else {
							flags |= 0x8L;
					}
				}
				// read (summary) != (null) ? (summary.bookButtonText) : (null)
				javaLangObjectNull_1 = (summaryBookButtonTextVar) != (null);
				// read (summary) != (null) ? (summary.bookTextRight) : (null)
				javaLangObjectNull_2 = (summaryBookTextRightVar) != (null);
				// bottom padding depends on whether the booking section is shown
				contentLayoutResourcesGetDimensionContentLayout = this.contentLayout.getResources().getDimension(summaryShowBookSectionVar ? 2131100806 : 2131100467);
				// read (summary) != (null) ? (summary.bookTextLeft) : (null)
				javaLangObjectNull = (summaryBookTextLeftVar) != (null);
		}
		if ((flags & 0x7L) != 0) {

				// read (summary) != (null) ? (summary.showBookSection) : (false)
				BindingAdapters.setVisibility(this.rootLayout, summaryShowBookSectionVar);
				ViewBindingAdapter.setPaddingBottom(this.contentLayout,contentLayoutResourcesGetDimensionContentLayout);
				// The go button is shown only when there is button text. An empty but non-null
				// string still shows it, because only null is tested.
				BindingAdapters.setVisibility(this.goButton, javaLangObjectNull_1);
				// The same clickListener is passed on every pass, so rebinding never replaces the
				// click handling; the two null arguments are passed through unchanged.
				FluidGoButton.bind(this.goButton, summaryBookButtonTextVar,null,null,clickListener);
				// read (summary) != (null) ? (summary.bookTextLeft) : (null)
				TextViewBindingAdapter.setText(this.titleText, summaryBookTextLeftVar);
				// Title and subtitle visibility depend only on null, so an empty string keeps the
				// view visible with no text.
				BindingAdapters.setVisibility(this.titleText, javaLangObjectNull);
				// read (summary) != (null) ? (summary.bookTextRight) : (null)
				TextViewBindingAdapter.setText(this.subtitleText, summaryBookTextRightVar);
				BindingAdapters.setVisibility(this.subtitleText, javaLangObjectNull_2);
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
			// Sets only the full-refresh bit, which satisfies the 0x7 test and makes the next pass
			// redraw everything.
			dirtyFlags = 0x4L;
		}
		requestRebind();
	}

	@Override
	public final boolean onFieldChange(int localFieldId_, Object obj, int fieldId_) {

		switch(localFieldId_)
		{
			case 0:
			{
				return onChangeViewModelSummary(((androidx.lifecycle.LiveData) obj), fieldId_);
			}
			default:
			{
				return false;
			}
		}
	}

	private boolean onChangeViewModelSummary(androidx.lifecycle.LiveData viewModelSummary,int fieldId_) {

		switch(fieldId_)
		{
			case 0 :
			{
				synchronized(this) {
					// A new summary value sets only bit 0x1, but every view is redrawn because all
					// writes share the 0x7 mask.
					dirtyFlags |= 0x1L;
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
				// The model is stored by cast; a value of another type throws ClassCastException,
				// while null clears the summary registration on the next pass.
				this.viewModel=((TripViewModel) variable_);
				synchronized(this) {
					dirtyFlags |= 0x2L;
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

	public TripDetailBottomSheetBinding(View root_) {
		// Sixteen slots: the CoordinatorLayout root at 0, and indices 6 to 15 filled through
		// viewIds.
		this(root_, mapBindings(null, root_, 0x10, null, viewIds));
	}

	private TripDetailBottomSheetBinding(View root_, Object[] bindings) {
		super(null, root_, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0x2]
, (android.widget.LinearLayout) bindings[0x1]
, (com.quavatra.android.fluidhub.ui.feature.nearby.route.details.appbar.TripDetailBottomSheetAppBar) bindings[0xc]
, (com.quavatra.android.fluidhub.ui.legacy.ui.custom.view.FluidGoButton) bindings[0x5]
, (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[0x6]
, (android.widget.FrameLayout) bindings[0x7]
, (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[0x9]
, (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[0xa]
, (android.widget.TextView) bindings[0x3]
, (android.widget.TextView) bindings[0x4]
, (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0x0]
, (androidx.viewpager.widget.ViewPager) bindings[0xd]
);
		this.rootLayout.setTag(null);
		this.contentLayout.setTag(null);
		this.goButton.setTag(null);
		this.titleText.setTag(null);
		this.subtitleText.setTag(null);
		this.coordinator.setTag(null);
		setRootTag(root_);
		// The listener is built before invalidateAll, so the first pass hands an initialised
		// listener to the go button.
		this.clickListener = new ClickListener(this, 0);
		invalidateAll();
	}
}
