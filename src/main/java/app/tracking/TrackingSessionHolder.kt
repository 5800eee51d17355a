package app.tracking

import app.geo.GeoPoint

/** The running tracking session, if any: a tracked footpath's points are its tags (TripPolylineLoader). */
object TrackingSessionHolder {
    var session: TrackingSession? = null
}

class TrackingSession {
    var tags: List<GeoPoint>? = null
}
