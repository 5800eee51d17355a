/*
 * Binds one authorization item to a card that holds an authorization view. Setting variable 10
 * stores the item and marks it dirty, and a pending rebind then runs executeBindings, which passes
 * the item and its hide-ticket flag to the view. dirtyFlags holds the pending work: bit 1 for a
 * new item, bit 2 for a full refresh, and -1 (all bits) before the first pass.
 */
package app.ui.binding2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.databinding.ViewDataBinding
import app.ticket.ui.AuthorizationItem
import com.quavatra.android.fluidhub.ui.feature.booking.all.detail.unified.authorizations.authorization.BookingAuthorizationView

class BookingAuthorizationBinding private constructor(
    view: View,
    bindings: Array<Any?>,
) : ViewDataBinding(null, view, 0) {

    /**
     * mapBindings collects two views: slot 0 is the root card and slot 1 is the authorization
     * view.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 2, null, null))

    private var viewModel: AuthorizationItem? = null
    private var dirtyFlags: Long = -1L
    private val authorizationView: BookingAuthorizationView = bindings[1] as BookingAuthorizationView

    init {
        (bindings[0] as CardView).setTag(null)
        this.authorizationView.setTag(null)
        this.setRootTag(view)
        this.invalidateAll()
    }

    /**
     * Any set bit counts as pending, including the initial -1.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (this.dirtyFlags == 0L) {
                return false
            }
        }
        return true
    }


    override fun invalidateAll() {
        synchronized(this) {
            // Assigning 2 instead of or-ing it in still makes the next pass bind the item, because
            // executeBindings reacts to either bit.
            this.dirtyFlags = 2L
        }
        requestRebind()
    }


    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }


    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        val handled: Boolean
        // Any other variable id is reported as unhandled and leaves the item untouched.
        if (10 == variableId) {
            this.viewModel = variable as AuthorizationItem?
            synchronized(this) {
                this.dirtyFlags = this.dirtyFlags or 1L
            }
            notifyPropertyChanged(10)
            requestRebind()
            handled = true
        } else {
            handled = false
        }

        return handled
    }

    protected override fun executeBindings() {
        // The flags are read and cleared under the lock, so a change arriving during binding sets
        // a new bit and schedules another pass.
        val flags = synchronized(this) {
            val pending = this.dirtyFlags
            this.dirtyFlags = 0L
            pending
        }

        val viewModel = this.viewModel
        val changed = flags and 3L
        val hideTicketButton: Boolean
        if (changed != 0L && viewModel != null) {
            hideTicketButton = viewModel.hideTicketButton
        } else {
            // A null item binds with hideTicketButton false.
            hideTicketButton = false
        }

        if (changed != 0L) {
            this.authorizationView.bind(viewModel, false, hideTicketButton)
        }

    }

    companion object {
        const val sNoVariant: Int = 0

        /**
         * Inflates this binding's layout (view_authorization_item) into a new binding, added to [root] when
         * attachToRoot is set.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, root: ViewGroup?, attachToRoot: Boolean): BookingAuthorizationBinding {
            // Inflating with attachToRoot false returns the item view itself, which the binding
            // needs as its root; the view is then added to root by hand.
            val view = inflater.inflate(com.quavatra.android.fluidhub.R.layout.view_authorization_item, root, false)
            if (attachToRoot) {
                root?.addView(view)
            }
            return BookingAuthorizationBinding(view)
        }
    }


}
