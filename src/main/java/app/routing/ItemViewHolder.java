/*
 * Wraps a RoutingDeeplinkButtonBinding as a RecyclerView row: the binding's root view becomes the
 * item view, and the binding itself stays reachable for filling in the row.
 */
package app.routing;

import app.ui.binding3.RoutingDeeplinkButtonBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder extends RecyclerView.ViewHolder
{
	public final RoutingDeeplinkButtonBinding binding;

	public ItemViewHolder(RoutingDeeplinkButtonBinding binding)
	{
		super(binding.getRoot());
		this.binding = binding;
	}
}
