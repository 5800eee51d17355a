package ridesharing.ui

import app.billing.result.RideCreationType

/**
 * isRetryInProgress is true while a retry runs over this result.
 */
data class RideCreateResult(
    val createRideResult: RideCreationType,
    val isRetryInProgress: Boolean,
) : RideCreateState() {

    // The readable form uses the short state name
    override fun toString(): String =
        "Result(createRideResult=$createRideResult, isRetryInProgress=$isRetryInProgress)"
}
