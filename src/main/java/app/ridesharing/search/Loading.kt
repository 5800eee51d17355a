/*
 * SearchState variant with no fields of its own; its five overridden properties are passed
 * unchanged to the SearchState constructor.
 */
package app.ridesharing.search

import app.ridesharing.search.chip.FilterChip

data class Loading(
        override val communities: List<Community>?,
        override val setFilterValues: FilterInputValues,
        override val temporaryFilterValues: FilterInputValues?,
        override val selectedFilterChip: FilterChip?,
        override val searchAgentsData: SearchAgentsData
) : SearchState(communities, setFilterValues, temporaryFilterValues, selectedFilterChip, searchAgentsData)
