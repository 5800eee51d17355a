/*
 * Carries the passenger name and ride id of one ride to confirm, as a RideSharingAction.
 */
package app.weather.values

data class ConfirmRideAction(
    val passengerName: String,
    val rideId: String) : RideSharingAction() {
    override fun toString(): String {
        return "Confirm(passengerName=" + this.passengerName + ", id=" + this.rideId + ")"
    }
}
