package tsplookup

/** The cached TSP look-up under the name the booking-detail pipeline imports it by. */
typealias TspLookup = tsp.TspLookup
