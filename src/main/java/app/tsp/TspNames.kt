package app.tsp

/** The TSP provider (DI 19) is app.favorites.TspRepository; app/itinerary/TripLegBuilder names it here. */
typealias TspProvider = app.favorites.TspRepository
