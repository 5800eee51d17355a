package app.itinerary;

import app.ui.binding3.NearbyLegBinding;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Pairs a NearbyLegBinding with its root view, which is handed to RecyclerView.ViewHolder.
 */
public final class LegViewHolder extends RecyclerView.ViewHolder {
    public final NearbyLegBinding binding;

    public LegViewHolder(NearbyLegBinding nearbyLegBinding) {
        super(nearbyLegBinding.getRoot());
        this.binding = nearbyLegBinding;
    }
}
