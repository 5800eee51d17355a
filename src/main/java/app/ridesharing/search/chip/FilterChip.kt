package app.ridesharing.search.chip

/** The filter chip under the name some search states import. */
typealias FilterChip = app.ridesharing.filter.FilterChip
