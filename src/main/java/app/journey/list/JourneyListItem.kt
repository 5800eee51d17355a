package app.journey.list

/** A row of a journey's stop list: a stop, a section header, or the closing no-delay row. */
sealed class JourneyListItem

/** The closing row of a journey's stop list; it carries no data. */
object NoDelayListItem : JourneyListItem()

typealias JourneyListEnd = NoDelayListItem
