/*
 * Shows AuthorizationItem values as RecyclerView rows: onCreateViewHolder inflates an unattached
 * BookingAuthorizationBinding into a TicketViewHolder, and onBindViewHolder sets that binding's
 * item variable. Rows read items directly, so any change to that list needs an adapter notify
 * call.
 */
package app.ticket.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.BookingAuthorizationBinding

class AuthorizationAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Starts empty: its one user (BookingDetailAuthorizationsView) fills it with clear() and addAll().
    var items: ArrayList<AuthorizationItem> = ArrayList()

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        (holder as TicketViewHolder).binding.apply {
            setVariable(BR.item, item)
            executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = BookingAuthorizationBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return TicketViewHolder(binding)
    }
}
