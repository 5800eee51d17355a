/*
 * Pushes an AuthorizationItem and two boxed flags, loading and selected, into the views held by
 * DetailBinding. Each setter stores its value, ORs its own bit into mDirtyFlags and requests a
 * rebind. executeBindings later takes and clears the flags under the object lock, reads the item's
 * strings, derives visibility booleans and updates only the groups of views whose inputs changed.
 * Bits above 0x8 are set during that pass to remember which way a condition went, so a dependent
 * value such as notLoading is computed only when a branch needs it.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import app.ticket.ui.AuthorizationItem;
import com.quavatra.android.fluidhub.ui.feature.nearby.custom.view.FromToView;
import com.quavatra.android.fluidhub.ui.legacy.ui.custom.view.FluidGoButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;
import app.ui.screens.BindingAdapters;
import androidx.databinding.DataBindingComponent;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class DetailBindingImpl extends DetailBinding {

	/**
	 * Maps the ids of views that carry no binding tag to their slots, 14 to 22, in the bindings
	 * array, so mapBindings can place them.
	 */
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();

	/**
	 * Pending-change bits, read and written only inside synchronized (this). Any nonzero value
	 * means a rebind is due.
	 */
	public long mDirtyFlags;

	static {
		sViewsWithIds.put(2131297423, 14);
		sViewsWithIds.put(2131297312, 15);
		sViewsWithIds.put(2131297378, 16);
		sViewsWithIds.put(2131297327, 17);
		sViewsWithIds.put(2131296753, 18);
		sViewsWithIds.put(2131296717, 19);
		sViewsWithIds.put(2131297391, 20);
		sViewsWithIds.put(2131297404, 21);
		sViewsWithIds.put(2131297468, 22);
	}

	public DetailBindingImpl(Object _bindingComponent, View root, TextView priceLabel, TextView dateView, FromToView routeView, TextView originView, TextView durationView, TextView statusView, TextView countView, FloatingActionButton fabButton, Group detailGroup, TextView titleView, TextView subtitleView, TextView timeView, Group contentGroup, TextView addressView, TextView phoneView, TextView noteView, FluidGoButton goButton) {
		super(_bindingComponent, root, priceLabel, dateView, routeView, originView, durationView, statusView, countView, fabButton, detailGroup, titleView, subtitleView, timeView, contentGroup, addressView, phoneView, noteView, goButton);
	}

	public DetailBindingImpl(DataBindingComponent component, View root) {
		// mapBindings walks the inflated tree and fills 23 slots. Slot 0 is the root layout; the
		// other slots come from view tags or from sViewsWithIds.
		this(component, root, mapBindings(component, root, 23, null, sViewsWithIds));
	}

	private DetailBindingImpl(DataBindingComponent component, View root, Object[] bindings) {
		// Slots 14, 15, 16 and 21 come from the id map; the other views are found by their tags.
		this(component, root, (TextView) bindings[3], (TextView) bindings[12], (FromToView) bindings[4], (TextView) bindings[7],
				(TextView) bindings[2], (TextView) bindings[1], (TextView) bindings[15], (FloatingActionButton) bindings[16],
				(Group) bindings[10], (TextView) bindings[9], (TextView) bindings[21], (TextView) bindings[14], (Group) bindings[8],
				(TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[11], (FluidGoButton) bindings[13]);
		this.mDirtyFlags = -1L;
		// The tags were needed only to locate these views during mapBindings, so they are cleared
		// once the views are held in fields.
		this.priceLabel.setTag(null);
		this.dateView.setTag(null);
		this.routeView.setTag(null);
		this.originView.setTag(null);
		this.durationView.setTag(null);
		((ConstraintLayout) bindings[0]).setTag(null);
		this.statusView.setTag(null);
		this.detailGroup.setTag(null);
		this.titleView.setTag(null);
		this.contentGroup.setTag(null);
		this.addressView.setTag(null);
		this.phoneView.setTag(null);
		this.noteView.setTag(null);
		this.goButton.setTag(null);
		setRootTag(root);
		// Replaces the -1 set above with 0x8. Because 0x8 is part of the 0xb, 0x9 and 0xd masks,
		// the first executeBindings runs every block.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		// 0x8 marks the initial bind
		synchronized (this) {
			mDirtyFlags = 8L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			// Stays true from any setter call until executeBindings clears the flags.
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		// Each id matches the one its setter passes to notifyPropertyChanged. An unknown id
		// returns false and leaves every value untouched.
		if (10 == variableId) {
			setItem((AuthorizationItem) variable);
		}
		else if (6 == variableId) {
			setLoading((Boolean) variable);
		}
		else if (9 == variableId) {
			setSelected((Boolean) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setItem(AuthorizationItem Item) {
		this.item = Item;
		synchronized (this) {
			// Item bit 0x1 is in the 0xb, 0x9 and 0xd masks, so a new item refreshes all texts and
			// all visibility.
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(10);
		super.requestRebind();
	}

	/**
	 * @param loading The loading to set.
	 */
	@Override
	public void setLoading(Boolean loading) {
		this.loading = loading;
		synchronized (this) {
			// Loading bit 0x2 is only in the 0xb mask. A loading change therefore recomputes
			// route, date and label visibility but not the texts.
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(6);
		super.requestRebind();
	}

	@Override
	public void setSelected(Boolean selected) {
		this.selected = selected;
		synchronized (this) {
			// Selected bit 0x4 is only in the 0xd mask, which controls description and
			// transit-agency visibility.
			mDirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(9);
		super.requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// No observable fields are registered, so a field change never triggers a rebind.
		switch (localFieldId) {
			default:
				return false;
		}
	}

	@Override
	public void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			// Copying and zeroing the flags under the lock means a setter called during this pass
			// sets fresh bits and causes another rebind, so the change is not lost.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0L;
		}
		AuthorizationItem item = this.item;
		Boolean loading = this.loading;
		Boolean selected = this.selected;
		String validTo = null;
		String validFromLocationWithLabel = null;
		String validToLocationWithLabel = null;
		String validFrom = null;
		String validFromLocation = null;
		String validToLocation = null;
		String authorizationReference = null;
		String name = null;
		String description = null;
		String validTransitAgencies = null;
		boolean needsManualValidation = false;
		boolean hasRoute = false;
		boolean hasValidTo = false;
		boolean hasFromLabel = false;
		boolean hasToLabel = false;
		boolean hasValidFrom = false;
		boolean hasAuthorizationReference = false;
		boolean hasDescription = false;
		boolean hasTransitAgencies = false;
		// bits 0x1 item, 0x2 loading, 0x4 selected; higher bits record the evaluated branches
		if ((dirtyFlags & 0xfL) != 0L) {
			if ((dirtyFlags & 0xbL) != 0L) {
				// With a null item every string stays null and every has-flag stays false, so the
				// texts are cleared and the conditional views hidden.
				if (item != null) {
					validTo = item.getValidTo();
					validFromLocationWithLabel = item.getValidFromLocationWithLabel();
					// both ends of the route are known
					hasRoute = item.getValidFromLocation() != null && item.getValidFromLocation().length() != 0
							&& item.getValidToLocation() != null && item.getValidToLocation().length() != 0;
					validToLocationWithLabel = item.getValidToLocationWithLabel();
					validFrom = item.getValidFrom();
				}
				// Records which way hasRoute went: 0x200 when true, 0x100 when false. The later
				// masks test these bits to decide whether notLoading or noRoute must be computed.
				dirtyFlags |= hasRoute ? 0x200L : 0x100L;
				hasValidTo = validTo != null;
				hasFromLabel = validFromLocationWithLabel != null;
				hasToLabel = validToLocationWithLabel != null;
				hasValidFrom = validFrom != null;
				dirtyFlags |= hasValidTo ? 0x20000L : 0x10000L;
				dirtyFlags |= hasFromLabel ? 0x8000L : 0x4000L;
				dirtyFlags |= hasToLabel ? 0x200000L : 0x100000L;
				dirtyFlags |= hasValidFrom ? 0x20L : 0x10L;
			}
			if ((dirtyFlags & 0x9L) != 0L) {
				if (item != null) {
					validFromLocation = item.getValidFromLocation();
					needsManualValidation = item.getNeedsManualValidation();
					authorizationReference = item.getAuthorizationReference();
					validToLocation = item.getValidToLocation();
					name = item.getName();
				}
				hasAuthorizationReference = authorizationReference != null;
			}
			if ((dirtyFlags & 0xdL) != 0L) {
				if (item != null) {
					description = item.getDescription();
					validTransitAgencies = item.getValidTransitAgencies();
				}
				hasDescription = description != null;
				hasTransitAgencies = validTransitAgencies != null;
				dirtyFlags |= hasDescription ? 0x800L : 0x400L;
				dirtyFlags |= hasTransitAgencies ? 0x80000L : 0x40000L;
			}
		}
		boolean notLoading = false;
		// 0x20220 tests the true-bits of hasValidTo, hasRoute and hasValidFrom. notLoading is
		// unboxed only if one of them is set, since otherwise each AND that uses it is false
		// anyway. A null loading gives false, so notLoading becomes true.
		if ((dirtyFlags & 0x20220L) != 0L) {
			notLoading = !ViewDataBinding.safeUnbox(loading);
		}
		boolean notSelected = false;
		// Needed only when hasDescription (0x800) or hasTransitAgencies (0x80000) is true. A null
		// selected counts as false.
		if ((dirtyFlags & 0x80800L) != 0L) {
			notSelected = !ViewDataBinding.safeUnbox(selected);
		}
		boolean noRoute = false;
		if ((dirtyFlags & 0x208000L) != 0L) {
			noRoute = !hasRoute;
		}
		boolean validFromVisible = false;
		boolean routeVisible = false;
		boolean validToVisible = false;
		boolean fromLabelShown = false;
		boolean toLabelShown = false;
		if ((dirtyFlags & 0xbL) != 0L) {
			validFromVisible = hasValidFrom && notLoading;
			routeVisible = hasRoute && notLoading;
			// Example: the from location is empty and the from label is non-null. Then hasRoute is
			// false, noRoute is true and fromLabelShown is true, so the route view hides and the
			// from label shows in its place.
			fromLabelShown = hasFromLabel && noRoute;
			validToVisible = hasValidTo && notLoading;
			toLabelShown = hasToLabel && noRoute;
			dirtyFlags |= fromLabelShown ? 0x2000L : 0x1000L;
			dirtyFlags |= toLabelShown ? 0x80L : 0x40L;
		}
		boolean transitAgenciesVisible = false;
		boolean descriptionVisible = false;
		if ((dirtyFlags & 0xdL) != 0L) {
			transitAgenciesVisible = hasTransitAgencies && notSelected;
			descriptionVisible = hasDescription && notSelected;
		}
		// notLoading may still be unset here if no 0x20220 bit was set. Example: no route, no
		// valid-from and no valid-to, but a from label, so 0x2000 is set; it is computed here
		// before the label visibility uses it.
		if ((dirtyFlags & 0x2080L) != 0L) {
			notLoading = !ViewDataBinding.safeUnbox(loading);
		}
		boolean toLabelVisible = false;
		boolean fromLabelVisible = false;
		if ((dirtyFlags & 0xbL) != 0L) {
			toLabelVisible = toLabelShown && notLoading;
			fromLabelVisible = fromLabelShown && notLoading;
		}
		// The texts depend only on the item, so they run under 0x9, meaning the item changed or
		// this is the initial bind.
		if ((dirtyFlags & 0x9L) != 0L) {
			TextViewBindingAdapter.setText(this.priceLabel, authorizationReference);
			BindingAdapters.setVisible(this.priceLabel, hasAuthorizationReference);
			TextViewBindingAdapter.setText(this.dateView, description);
			FromToView.bind(this.routeView, validFromLocation, validToLocation, null, null);
			TextViewBindingAdapter.setText(this.originView, validFrom);
			BindingAdapters.setVisible(this.durationView, needsManualValidation);
			TextViewBindingAdapter.setText(this.statusView, name);
			TextViewBindingAdapter.setText(this.titleView, validTo);
			TextViewBindingAdapter.setText(this.addressView, validFromLocationWithLabel);
			TextViewBindingAdapter.setText(this.phoneView, validToLocationWithLabel);
			TextViewBindingAdapter.setText(this.noteView, validTransitAgencies);
			BindingAdapters.setVisible(this.goButton, needsManualValidation);
		}
		if ((dirtyFlags & 0xdL) != 0L) {
			BindingAdapters.setVisible(this.dateView, descriptionVisible);
			BindingAdapters.setVisible(this.noteView, transitAgenciesVisible);
		}
		if ((dirtyFlags & 0xbL) != 0L) {
			BindingAdapters.setVisible(this.routeView, routeVisible);
			BindingAdapters.setVisible(this.detailGroup, validToVisible);
			BindingAdapters.setVisible(this.contentGroup, validFromVisible);
			BindingAdapters.setVisible(this.addressView, fromLabelVisible);
			BindingAdapters.setVisible(this.phoneView, toLabelVisible);
		}
		// Runs only on the initial bind. The button text is looked up from a string resource
		// through the button's own resources and does not depend on any bound value.
		if ((dirtyFlags & 0x8L) != 0L) {
			FluidGoButton button = this.goButton;
			FluidGoButton.bind(button, button.getResources().getString(2131888145), null, null, null);
		}
	}
}
