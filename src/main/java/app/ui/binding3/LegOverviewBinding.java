/*
 * Shows one trip overview state on a card of text views, a leg overview view and an icon. setDto,
 * or setVariable with id 16, stores the state, sets bit 0x1 and requests a rebind. executeBindings
 * reads every value from the state in one pass, derives visibility from null and length checks,
 * and then writes text, visibility, colour and the list of items to the views. A null state leaves
 * every value at its default, so text is cleared and most views are hidden.
 */
package app.ui.binding3;

import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.screens.BindingAdapters;
import androidx.databinding.DataBindingComponent;
import android.view.View;
import android.widget.TextView;
import android.widget.ImageView;
import androidx.cardview.widget.CardView;
import com.quavatra.android.fluidhub.ui.legacy.ui.custom.view.LegOverviewView;

public final class LegOverviewBinding extends LegDetailBinding2 {
	/**
	 * Only two view ids are mapped, to slots 10 and 11 of the 12-slot array; the other slots are
	 * filled by mapBindings from the layout.
	 */
	public static final android.util.SparseIntArray viewIds=new android.util.SparseIntArray();
	/**
	 * Bit 0x1 marks a new dto and bit 0x2 a full refresh; the constructor sets all bits and
	 * invalidateAll then narrows them to 0x2.
	 */
	public long dirtyFlags;

	static {
		viewIds.put(2131297438, 10);
		viewIds.put(2131297117, 11);
	}

	@Override
	public final void executeBindings() {
		long flags;
		synchronized (this) {
			 flags=this.dirtyFlags;
			this.dirtyFlags=0;
		}
		// The dto is read once into a local, so every view in this pass is drawn from the same
		// state object even if setDto runs concurrently.
		app.trip.legs.TripOverviewState stateVar=this.dto;
		java.lang.String iconUrlVar=null;
		java.lang.String tspNameVar=null;
		java.lang.String iconLabelVar=null;
		java.lang.String arrivalTimeVar=null;
		java.lang.String summaryTextVar=null;
		java.util.List legOverviewItemsVar=null;
		int legCountVar=0;
		java.lang.String departureTimeVar=null;
		boolean isExpandedVar=false;
		boolean isExpandedJavaLangObjectNull=false;
		boolean iconUrlJavaLangObjectNull=false;
		int iconUrlJavaLangStringLength=0;
		boolean isAccessibleVar=false;
		boolean iconLabelJavaLangObjectNull=false;
		int iconLabelJavaLangStringLength=0;
		boolean arrivalTimeJavaLangObjectNull=false;
		int arrivalTimeJavaLangStringLength=0;
		boolean javaLangStringLengthGt0_1=false;
		boolean javaLangStringLengthGt0_2=false;
		boolean javaLangStringLengthGt0_3=false;
		boolean javaLangStringLengthGt0_4=false;
		if ((flags & 0x3) != 0) {

				// With a null state, all strings stay null, legCount stays 0 and the booleans stay
				// false. As a result, every length-gated view is hidden, statusText is hidden,
				// codeText is shown and endIcon is hidden.
				if (stateVar != null) {
					// read stateVar.legCount
					legCountVar = stateVar.getLegCount();
					// read stateVar.departureTime
					departureTimeVar = stateVar.getDepartureTime();
					// read stateVar.isExpanded
					isExpandedVar = stateVar.isExpanded();
					// read stateVar.iconUrl
					iconUrlVar = stateVar.getIconUrl();
					// read stateVar.tspName
					tspNameVar = stateVar.getTspName();
					// read stateVar.iconLabel
					iconLabelVar = stateVar.getIconLabel();
					// read stateVar.arrivalTime
					arrivalTimeVar = stateVar.getArrivalTime();
					// read stateVar.legOverviewItems
					legOverviewItemsVar = stateVar.getLegOverviewItems();
					// read stateVar.summaryText
					summaryTextVar = stateVar.getSummaryText();
					// read stateVar.isAccessible
					isAccessibleVar = stateVar.isAccessible();
				}


				// read !isExpanded
				isExpandedJavaLangObjectNull = !isExpandedVar;
				// read (iconUrl) != (null)
				iconUrlJavaLangObjectNull = (iconUrlVar) != (null);
				// read ((iconUrl) != (null)) ? ((iconUrl).length()) : (0)
				if(iconUrlJavaLangObjectNull) {
					// The length is taken only after the null check and otherwise stays 0. A null
					// iconUrl and an empty iconUrl are therefore treated the same way.
					iconUrlJavaLangStringLength = iconUrlVar.length();
				}
				// read (iconLabel) != (null)
				iconLabelJavaLangObjectNull = (iconLabelVar) != (null);
				// read ((iconLabel) != (null)) ? ((iconLabel).length()) : (0)
				if(iconLabelJavaLangObjectNull) {
					iconLabelJavaLangStringLength = iconLabelVar.length();
				}
				// read (arrivalTime) != (null)
				arrivalTimeJavaLangObjectNull = (arrivalTimeVar) != (null);
				// read ((arrivalTime) != (null)) ? ((arrivalTime).length()) : (0)
				if(arrivalTimeJavaLangObjectNull) {
					arrivalTimeJavaLangStringLength = arrivalTimeVar.length();
				}
				// read (summaryText) != (null)
				javaLangStringLengthGt0_1 = (summaryTextVar) != (null);
				// read ((iconUrl) != (null)) ? ((iconUrl).length()) : (0)) > 0
				javaLangStringLengthGt0_2 = (iconUrlJavaLangStringLength) > (0);
				// read ((iconLabel) != (null)) ? ((iconLabel).length()) : (0)) > 0
				javaLangStringLengthGt0_3 = (iconLabelJavaLangStringLength) > (0);
				// read ((arrivalTime) != (null)) ? ((arrivalTime).length()) : (0)) > 0
				javaLangStringLengthGt0_4 = (arrivalTimeJavaLangStringLength) > (0);
		}
		// The same 0x3 mask is used again, so values are written only on the passes that also
		// computed them.
		if ((flags & 0x3) != 0) {

				TextViewBindingAdapter.setText(this.nameText, iconUrlVar);
				BindingAdapters.setVisibility(this.nameText, javaLangStringLengthGt0_2);
				TextViewBindingAdapter.setText(this.routeText, iconLabelVar);
				BindingAdapters.setVisibility(this.routeText, javaLangStringLengthGt0_3);
				TextViewBindingAdapter.setText(this.timeText, arrivalTimeVar);
				BindingAdapters.setVisibility(this.timeText, javaLangStringLengthGt0_4);
				TextViewBindingAdapter.setText(this.distanceText, tspNameVar);
				this.distanceText.setTextColor(legCountVar);
				// The list is passed even when it is null, which happens when the state is null.
				this.legView.setOverviewItems(legOverviewItemsVar);
				TextViewBindingAdapter.setText(this.priceText, summaryTextVar);
				BindingAdapters.setVisibility(this.priceText, javaLangStringLengthGt0_1);
				// statusText and codeText receive the same departure time, and their visibility
				// flags are opposites. With isExpanded true, statusText is shown and codeText
				// hidden; with isExpanded false, the reverse.
				TextViewBindingAdapter.setText(this.statusText, departureTimeVar);
				BindingAdapters.setVisibility(this.statusText, isExpandedVar);
				TextViewBindingAdapter.setText(this.codeText, departureTimeVar);
				BindingAdapters.setVisibility(this.codeText, isExpandedJavaLangObjectNull);
				BindingAdapters.setVisibility(this.endIcon, isAccessibleVar);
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
			dirtyFlags = 0x2L;
		}
		requestRebind();
	}

	@Override
	public final boolean onFieldChange(int localFieldId_, Object obj, int fieldId_) {
		return false;
	}

	@Override
	public final boolean setVariable(int variableId, Object variable_) {

		switch(variableId)
		{
			// Variable id 16 carries the TripOverviewState; any other id is rejected with false.
			case 16 :
			{
				setDto(((app.trip.legs.TripOverviewState) variable_));
				return true;
			}
			default:
			{
			}
		}
		return false;
	}

	@Override
	public final void setDto(app.trip.legs.TripOverviewState state) {
		this.dto=state;
		synchronized(this) {
			dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(16);
		requestRebind();
	}

	public LegOverviewBinding(Object bindingComp, android.view.View root_ , android.widget.TextView boundViewLegDetailName
, android.widget.TextView boundViewLegDetailRoute
, android.widget.TextView boundViewLegDetailTime
, android.widget.TextView boundViewLegDetailTspDistance
, com.quavatra.android.fluidhub.ui.legacy.ui.custom.view.LegOverviewView boundViewLegDetailView
, android.widget.TextView boundViewLegDetailFare
, android.widget.TextView boundViewMboundView2
, android.widget.TextView boundViewMboundView3
, android.widget.ImageView boundViewMboundView10
, android.widget.ImageView boundViewMboundView9
, androidx.cardview.widget.CardView boundViewRoot
) {
		super(bindingComp, root_,   boundViewLegDetailName, boundViewLegDetailRoute, boundViewLegDetailTime, boundViewLegDetailTspDistance, boundViewLegDetailView, boundViewLegDetailFare, boundViewMboundView2, boundViewMboundView3, boundViewMboundView10, boundViewMboundView9, boundViewRoot);
	}

	public LegOverviewBinding(DataBindingComponent component, View root) {
		this(component, root, mapBindings(component, root, 12, null, viewIds));
	}

	private LegOverviewBinding(DataBindingComponent component, View root, Object[] bindings) {
		// Each view is cast out of its slot: endIcon comes from slot 10, which is filled through
		// viewIds, and the card comes from slot 0, the root.
		this(component, root, (TextView) bindings[8], (TextView) bindings[7], (TextView) bindings[4], (TextView) bindings[1], (LegOverviewView) bindings[6], (TextView) bindings[9], (TextView) bindings[5], (TextView) bindings[3], (ImageView) bindings[10], (ImageView) bindings[2], (CardView) bindings[0]);
		// All bits are set before the tags are cleared; invalidateAll then resets them to 0x2 and
		// schedules the first bind.
		this.dirtyFlags = -1L;
		this.nameText.setTag(null);
		this.routeText.setTag(null);
		this.timeText.setTag(null);
		this.distanceText.setTag(null);
		this.legView.setTag(null);
		this.priceText.setTag(null);
		this.statusText.setTag(null);
		this.codeText.setTag(null);
		this.endIcon.setTag(null);
		this.card.setTag(null);
		setRootTag(root);
		invalidateAll();
	}
}
