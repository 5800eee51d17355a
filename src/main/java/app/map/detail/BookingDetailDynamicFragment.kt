package app.map.detail

/** The booking detail's map: the app's map fragment, configured for the booking (its "extra_config"). */
typealias BookingDetailDynamicFragment = app.map5.TripMapFragment

/** The booking detail's map screen (the booking and whether its return locations are available), which mapConfigFor configures. */
typealias MapConfig = app.map5.BookingDetail
