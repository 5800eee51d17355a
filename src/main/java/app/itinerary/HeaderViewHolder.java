package app.itinerary;

import app.ui.binding3.LocationDetailsBinding;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds a LocationDetailsBinding and passes its root view to RecyclerView.ViewHolder, so the row
 * view and its binding stay paired.
 */
public final class HeaderViewHolder extends RecyclerView.ViewHolder {
    public final LocationDetailsBinding binding;

    public HeaderViewHolder(LocationDetailsBinding locationDetailsBinding) {
        super(locationDetailsBinding.getRoot());
        this.binding = locationDetailsBinding;
    }
}
