/*
 * Declares the views of a detail layout for an AuthorizationItem, plus the three values bound into
 * it. The constructor stores each child view once. The three abstract setters are the entry points
 * DetailBindingImpl implements: each records a new item, loading or selected value and schedules a
 * rebind. The public item, loading and selected fields hold the latest values those setters
 * stored, and executeBindings reads them from there.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import app.ticket.ui.AuthorizationItem;
import com.quavatra.android.fluidhub.ui.feature.nearby.custom.view.FromToView;
import com.quavatra.android.fluidhub.ui.legacy.ui.custom.view.FluidGoButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import androidx.databinding.ViewDataBinding;

public abstract class DetailBinding extends ViewDataBinding {
	public final TextView priceLabel;
	public final TextView dateView;
	public final FromToView routeView;
	public final TextView originView;
	public final TextView durationView;
	public final TextView statusView;
	public final TextView countView;
	public final FloatingActionButton fabButton;
	public final Group detailGroup;
	public final TextView titleView;
	public final TextView subtitleView;
	public final TextView timeView;
	public final Group contentGroup;
	public final TextView addressView;
	public final TextView phoneView;
	public final TextView noteView;
	public final FluidGoButton goButton;

	/**
	 * Set by setItem. When it is null, every item-derived text becomes null and every conditional
	 * view is hidden on the next bind.
	 */
	public AuthorizationItem item;

	/**
	 * Boxed so it can be null. The binding reads it through safeUnbox, so null counts as false,
	 * meaning not loading.
	 */
	public Boolean loading;

	/**
	 * Also boxed. A null value counts as not selected when the description and transit-agency
	 * views decide whether to show.
	 */
	public Boolean selected;

	/**
	 * Receives the views already found in the inflated layout. Passing 0 to super declares that
	 * the binding tracks no observable fields.
	 */
	public DetailBinding(Object _bindingComponent, View _root,
							TextView priceLabel, TextView dateView, FromToView routeView,
							TextView originView, TextView durationView, TextView statusView,
							TextView countView, FloatingActionButton fabButton,
							Group detailGroup, TextView titleView, TextView subtitleView,
							TextView timeView, Group contentGroup, TextView addressView,
							TextView phoneView, TextView noteView, FluidGoButton goButton) {
		super(_bindingComponent, _root, 0);
		this.priceLabel = priceLabel;
		this.dateView = dateView;
		this.routeView = routeView;
		this.originView = originView;
		this.durationView = durationView;
		this.statusView = statusView;
		this.countView = countView;
		this.fabButton = fabButton;
		this.detailGroup = detailGroup;
		this.titleView = titleView;
		this.subtitleView = subtitleView;
		this.timeView = timeView;
		this.contentGroup = contentGroup;
		this.addressView = addressView;
		this.phoneView = phoneView;
		this.noteView = noteView;
		this.goButton = goButton;
	}

	public abstract void setLoading(Boolean loading);

	public abstract void setSelected(Boolean selected);

	public abstract void setItem(AuthorizationItem item);
}
