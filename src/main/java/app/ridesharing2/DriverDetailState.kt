/*
 * Immutable driver-side state of a reservation detail: request lists, expanded passengers, cancel
 * and edit modes and actions, exposed as a ReservationListener.
 */
package app.ridesharing2

import ui.community.CancelType
import ui.community.EditType

data class DriverDetailState(
    val showRequestsUi: Boolean,
    val activeRequests: List<Any>,
    val passiveRequests: List<Any>,
    val expandedPassengers: List<Any>,
    val cancelType: CancelType,
    val editType: EditType,
    val actions: Set<Any>,
) : ReservationListener {
    /**
     * Returns a copy that differs only in expandedPassengers; the receiver is left unchanged.
     */
    fun withExpandedPassengers(expandedPassengers: List<Any>): DriverDetailState =
        copy(expandedPassengers = expandedPassengers)

    override fun toString(): String =
        "ForDriver(showRequestsUi=$showRequestsUi, activeRequests=$activeRequests, " +
            "passiveRequests=$passiveRequests, expandedPassengers=$expandedPassengers, " +
            "cancelType=$cancelType, editType=$editType, actions=$actions)"
}
