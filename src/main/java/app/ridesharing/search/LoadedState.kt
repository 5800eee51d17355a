/*
 * Search state once results have loaded, holding the same five values its SearchState parent
 * takes.
 */
package app.ridesharing.search

import app.ridesharing.filter.FilterChip

data class LoadedState(
    override val communities: List<CommunityItem>?,
    override val setFilterValues: FilterInputValues,
    override val temporaryFilterValues: FilterInputValues?,
    override val selectedFilterChip: FilterChip?,
    override val searchAgentsData: SearchAgentsData
) : SearchState(communities, setFilterValues, temporaryFilterValues, selectedFilterChip, searchAgentsData) {

    /**
     * Replaces the generated data class toString, so the printed name is "Loaded" instead of
     * "LoadedState".
     */
    override fun toString(): String =
        "Loaded(communities=$communities, setFilterValues=$setFilterValues, " +
            "temporaryFilterValues=$temporaryFilterValues, selectedFilterChip=$selectedFilterChip, " +
            "searchAgentsData=$searchAgentsData)"
}
