package app.ridesharing.form

/**
 * The view model of the recurring-ride editor (ManageRecurringRideActivity's), under the name the screens of
 * app.ridesharing.screen cast to.
 */
typealias ManageRecurringRideViewModel = app.ridesharing4.TripSettingsViewModel
