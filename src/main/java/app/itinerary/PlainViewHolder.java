package app.itinerary;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder for a row whose view needs no binding kept.
 */
public final class PlainViewHolder extends RecyclerView.ViewHolder {
    public PlainViewHolder(View view) {
        super(view);
    }
}
