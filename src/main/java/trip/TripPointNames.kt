package trip

// The trip points under the names app/ui/helpers/AppHelpers.buildTripPoints builds them with (same thirteen values).

typealias TripPoint = transport.trip.LegItemSource
typealias OriginPoint = transport.trip.TripLegAlt
typealias WaypointPoint = transport.trip.TripLegVariant
typealias DestinationPoint = transport.trip.TripLeg
