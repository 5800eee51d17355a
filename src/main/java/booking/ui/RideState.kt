package booking.ui

/**
 * The state a booked ride or shared ride is shown in: its request (matching, pending), the vehicle on
 * its way and at the pickup, the ride under way and at the drop-off, or how it ended without a ride.
 */
enum class RideState {
    RIDE_MATCHING,
    RIDE_SHARING_PENDING,
    RIDE_ASSIGNED,
    RIDE_SHARING_ACCEPTED,
    RIDE_UNDERWAY,
    RIDE_IN_PROGRESS,
    RIDE_AT_PICKUP,
    RIDE_AT_DROPOFF,
    RIDE_CANCELLED_BY_USER,
    RIDE_CANCELLED_BY_OPERATOR,
    CANCELLED,
    RIDE_NO_SHOW,
    RIDE_NO_VEHICLE_AVAILABLE,
    RIDE_SHARING_DECLINED,
    RIDE_SHARING_CANCELED,
}
