package app.booking11

import app.model.LatLng2

/** A ride's route on the booking map: from its [origin] to its [destination], either unknown. */
data class BookingRoute(val origin: LatLng2?, val destination: LatLng2?)
