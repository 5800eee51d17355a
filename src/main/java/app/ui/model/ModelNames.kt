package app.ui.model

/** The lock actions of a rental (unlock, lock, end rental), under the name the booking-detail lock code uses. */
typealias LockAction = app.rental.LockAction
