package app.trip.overview

/**
 * One row of the trip offers list: the legs header ([LegHeaderItem]), a heading ([MoreOffersItem]), a
 * ticket offer ([ProductOverview]) or another bookable product ([ProductListItem]).
 */
sealed class ListItem
