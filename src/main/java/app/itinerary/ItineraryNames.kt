package app.itinerary

/** A transit service (line) shown as a pictogram on a waypoint row. */
typealias Pictogram = com.quavatra.biz.api.msc.model.TransitService
