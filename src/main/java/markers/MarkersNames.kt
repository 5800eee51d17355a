package markers

// The booking map's marker names, joined to the marker classes that the ride-sharing and trip maps use.
typealias IconMarker = app.journey.MapMarkerData
typealias IconWrapper = app.journey.StaticMarkerIcon
typealias MarkerType = app.journey.RenderMode
typealias MapMarker = app.journey.JourneyRequest
