package app.billing.result

/**
 * The outcome of offering a ride (RideSharingRepository2.createRide): one ride or several rides (one per
 * date, or outbound and return) created, the requested time too early, or the return trip's offer failed.
 */
enum class RideCreationType {
    RIDE_CREATED,
    RIDES_CREATED,
    REQUEST_TIME_TOO_EARLY,
    RIDE_CREATION_FOR_RETURN_TRIPS_FAILED,
}
