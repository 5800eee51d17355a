/*
 * RecyclerView view holder that keeps a BookingAuthorizationBinding and uses the binding's root
 * view as its item view.
 */
package app.ticket.ui;

import androidx.recyclerview.widget.RecyclerView;
import app.ui.binding2.BookingAuthorizationBinding;

public final class TicketViewHolder extends RecyclerView.ViewHolder {
    public final BookingAuthorizationBinding binding;

    public TicketViewHolder(BookingAuthorizationBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
