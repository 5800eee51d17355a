package app.itinerary;

import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds any ViewDataBinding and gives its root view to RecyclerView.ViewHolder.
 */
public final class WaypointViewHolder extends RecyclerView.ViewHolder {
    public final ViewDataBinding binding;

    public WaypointViewHolder(ViewDataBinding viewDataBinding) {
        super(viewDataBinding.getRoot());
        this.binding = viewDataBinding;
    }
}
