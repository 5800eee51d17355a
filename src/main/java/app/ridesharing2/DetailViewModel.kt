package app.ridesharing2

/** The ride-sharing detail screen's view model, under the name its sheets and observers use. */
typealias DetailViewModel = RideSharingViewModel
