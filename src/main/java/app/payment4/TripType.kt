package app.payment4

/**
 * Whether an offered ride goes one way or there and back (the create-ride form's trip type selector: a round trip
 * also asks for the return time).
 */
enum class TripType {
    ONE_WAY,
    ROUND_TRIP,
}
