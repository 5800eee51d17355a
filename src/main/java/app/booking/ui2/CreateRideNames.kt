package app.booking.ui2

/**
 * The create-ride view model: the DI's view model 29 (metamodel.TspMetamodelViewModel, built with the TSP repository,
 * the meta model, the ride-sharing communities and the community connections, the dependencies this name's users read).
 */
typealias RideSharingViewModel = metamodel.TspMetamodelViewModel
