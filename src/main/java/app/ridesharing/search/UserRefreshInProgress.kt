/*
 * Another SearchState variant with no extra fields: its five overridden properties go unchanged to
 * the SearchState constructor, so it differs from the other variants only by its type.
 */
package app.ridesharing.search

import app.ridesharing.search.chip.FilterChip

data class UserRefreshInProgress(
        override val communities: List<Community>?,
        override val setFilterValues: FilterInputValues,
        override val temporaryFilterValues: FilterInputValues?,
        override val selectedFilterChip: FilterChip?,
        override val searchAgentsData: SearchAgentsData
) : SearchState(communities, setFilterValues, temporaryFilterValues, selectedFilterChip, searchAgentsData)
