package app.ridesharing.search

import app.geo.PrivacyLevel
import app.ridesharing.filter.FilterChip
import com.google.android.gms.common.api.internal.q_2

/**
 * The state of the ride-sharing search screen: the communities to filter by, the filter values applied and those
 * being edited, the selected filter chip and the user's saved search agents. [Loading], [UserRefreshInProgress]
 * and [LoadedState] are its phases.
 */
sealed class SearchState(
    open val communities: List<CommunityItem>?,
    open val setFilterValues: FilterInputValues,
    open val temporaryFilterValues: FilterInputValues?,
    open val selectedFilterChip: FilterChip?,
    open val searchAgentsData: SearchAgentsData,
)

/** A community of the search filter, as the states list it (the item the result collector builds). */
typealias Community = CommunityItem

/** A community of the loaded search filter: id, icon, privacy level and name. */
typealias CommunityItem = app.geo.RideSharingCommunity

/** The name the view model builds the [Loading] phase by. */
typealias LoadingState = Loading

/** The names the state mappers (ProductListPairMapper, IdentityReference) use for the loaded phase and the filter values. */
typealias LoadedProductListState = LoadedState
typealias ProductListFilter = FilterInputValues

/** The state the search screen opens with: loading, nothing filtered or selected, no search agents yet. */
val SearchMode: SearchState = Loading(null, FilterInputValues(), null, null, SearchAgentsData(null, null))

/** The API community as a search-filter item with the given privacy level (q_2.R is its compiled name). */
fun com.quavatra.biz.api.msc.model.Community.toCommunityItem(privacy: PrivacyLevel): CommunityItem = q_2.R(this, privacy)

/** [update] applied to a [LoadedState]; any other phase is returned unchanged. */
fun SearchState.updateLoaded(update: (LoadedState) -> LoadedState): SearchState =
    if (this is LoadedState) update(this) else this
