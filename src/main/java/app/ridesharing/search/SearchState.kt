package app.ridesharing.search

import app.ridesharing.filter.FilterChip

/**
 * The state of the ride-sharing search screen: the communities to filter by, the filter values applied and those
 * being edited, the selected filter chip and the user's saved search agents. [Loading], [UserRefreshInProgress]
 * and [LoadedState] are its phases.
 */
sealed class SearchState(
    open val communities: List<*>?,
    open val setFilterValues: FilterInputValues,
    open val temporaryFilterValues: FilterInputValues?,
    open val selectedFilterChip: FilterChip?,
    open val searchAgentsData: SearchAgentsData,
)

/** A community of the search filter. */
typealias Community = com.quavatra.biz.api.msc.model.Community

/** A community of the loaded search filter, shown with its selection. */
typealias CommunityItem = ui.community.CommunityUiData
