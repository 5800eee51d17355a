package ridesharing.ui

/**
 * The create-ride screen's state: RideCreateIdle until a ride is offered, then RideCreateResult with the
 * outcome (and whether a retry of it is running).
 */
abstract class RideCreateState

/** No ride offered yet, or the last result was dismissed. */
object RideCreateIdle : RideCreateState() {
    override fun toString(): String = "Idle"
}
