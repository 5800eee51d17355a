package app.rideshare

/**
 * What a ride offers screen's answer page (accepting or declining a passenger's request) does once it is done: the
 * offers screen reloads its tabs and goes back (RideOffersNavGraph's trailing lambdas).
 */
typealias RefreshAndDismissAction = () -> Unit
