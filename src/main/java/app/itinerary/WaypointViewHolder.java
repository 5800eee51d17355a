package app.itinerary;

import androidx.recyclerview.widget.RecyclerView;

import databinding.LayoutBinding;

public final class WaypointViewHolder extends RecyclerView.ViewHolder {
    public final LayoutBinding binding;

    /**
     * The binding's root becomes itemView; keeping the binding avoids looking views up again.
     */
    public WaypointViewHolder(LayoutBinding viewDataBinding) {
        super(viewDataBinding.root);
        this.binding = viewDataBinding;
    }
}
