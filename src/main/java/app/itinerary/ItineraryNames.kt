package app.itinerary

/** A transit service (line) shown as a pictogram on a waypoint row. */
typealias Pictogram = com.quavatra.biz.api.msc.model.TransitService

/** A stop of a leg's stop list (LegItem.stops: TripLegBuilder fills it with the leg's stopSequence). */
typealias Station = com.quavatra.biz.api.msc.model.JourneyPoint

/** The row types of a trip's leg list (OverviewAdapter's view types are their ordinals). */
typealias ItemType = RowType
