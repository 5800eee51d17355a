/*
 * Holds the views of a panel layout: a RecyclerView, a title, a subtitle and an action
 * FluidGoButton. The constructor stores each one, and the 0 passed to super means the binding
 * tracks no observable fields.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavatra.android.fluidhub.ui.legacy.ui.custom.view.FluidGoButton;
import androidx.databinding.ViewDataBinding;

public abstract class ListPanelBinding extends ViewDataBinding {
	public final RecyclerView itemList;
	public final TextView titleView;
	public final TextView subtitleView;
	public final FluidGoButton actionButton;

	public ListPanelBinding(Object _bindingComponent, View _root,
							   RecyclerView itemList, TextView titleView, TextView subtitleView,
							   FluidGoButton actionButton) {
		super(_bindingComponent, _root, 0);
		this.itemList = itemList;
		this.titleView = titleView;
		this.subtitleView = subtitleView;
		this.actionButton = actionButton;
	}
}
