/*
 * Holds the getters and actions used by the optic chains over LoadedProductListState. The getters
 * that build optionals return Right(value) when a field is present, or Left of the whole state
 * otherwise. ON_SEARCH_AGENT and ON_LOCATION return their field as it is. ON_FILTER, ON_SORT,
 * ON_CLEAR and ON_RETRY take an Accumulator and queue one write each. Each entry receives whatever
 * its caller passes and casts it, so a wrong input type throws ClassCastException. ON_LOAD,
 * ON_ERROR, ON_SELECT and ON_REFRESH return Unit without acting. ON_VIEW_MODEL only casts its
 * argument before returning Unit.
 */
package app.ridesharing.search

import app.lens.StateLens
import app.optics.StateOptional
import app.optics.StatePrism
import app.optics.zipFlows
import app.ridesharing.filter.FilterChip
import app.ridesharing.search.ProductListPairMapper.COMBINE_AGENT
import app.ridesharing.search.ProductListPairMapper.COMBINE_STATE
import app.state.reduce.Accumulator
import app.ui.common.Left
import app.ui.common.Right

enum class ProductListStateMapper : (Any?) -> Any?
{
    ON_LOAD
    {
        override operator fun invoke(input: Any?): Any? = Unit
    },
    ON_ERROR
    {
        override operator fun invoke(input: Any?): Any? = Unit
    },
    ON_SELECT
    {
        override operator fun invoke(input: Any?): Any? = Unit
    },
    ON_REFRESH
    {
        override operator fun invoke(input: Any?): Any? = Unit
    },
    ON_FILTER
    {
        // ON_FILTER, ON_SORT and ON_CLEAR share this chain and differ only in the chip they write:
        // LATEST_MATCHES, SEARCH_AGENT and NO_FILTER.
        override operator fun invoke(builder: Any?): Any?
        {
            (builder as Accumulator).accumulate(
                StatePrism(20, ON_VIEW_STATE, ProductListProvider).zipFlows(StateOptional(21, ON_PRICE, COMBINE_AGENT)),
                FilterChip.LATEST_MATCHES,
            )
            return Unit
        }
    },
    ON_SORT
    {
        override operator fun invoke(builder: Any?): Any?
        {
            (builder as Accumulator).accumulate(
                StatePrism(20, ON_VIEW_STATE, ProductListProvider).zipFlows(StateOptional(21, ON_PRICE, COMBINE_AGENT)),
                FilterChip.SEARCH_AGENT,
            )
            return Unit
        }
    },
    ON_CLEAR
    {
        override operator fun invoke(builder: Any?): Any?
        {
            (builder as Accumulator).accumulate(
                StatePrism(20, ON_VIEW_STATE, ProductListProvider).zipFlows(StateOptional(21, ON_PRICE, COMBINE_AGENT)),
                FilterChip.NO_FILTER,
            )
            return Unit
        }
    },
    ON_RETRY
    {
        // This writes null into temporaryFilterValues through the lens and COMBINE_STATE, clearing
        // any edited filter.
        override operator fun invoke(builder: Any?): Any?
        {
            (builder as Accumulator).accumulate(
                StatePrism(20, ON_VIEW_STATE, ProductListProvider).zipFlows(StateLens(20, ON_SEARCH_AGENT, COMBINE_STATE)),
                null,
            )
            return Unit
        }
    },
    ON_SEARCH_AGENT
    {
        // Pairs with COMBINE_STATE in the lens used by ON_RETRY and by ProductListFilterUpdater's
        // default branch.
        override operator fun invoke(loaded: Any?): Any? = (loaded as LoadedProductListState).temporaryFilterValues
    },
    ON_PRICE
    {
        override operator fun invoke(loaded: Any?): Any?
        {
            val state = loaded as LoadedProductListState
            // A state whose chip is FILTER yields Right(FILTER). A state with no chip yields
            // Left(state).
            return state.selectedFilterChip?.let(::Right) ?: state.let(::Left)
        }
    },
    ON_LOCATION
    {
        override operator fun invoke(loaded: Any?): Any? = (loaded as LoadedProductListState).filterValues
    },
    ON_SHARE
    {
        override operator fun invoke(loaded: Any?): Any?
        {
            val state = loaded as LoadedProductListState
            // ON_SHARE follows the same Right or Left rule for temporaryFilterValues.
            return state.temporaryFilterValues?.let(::Right) ?: state.let(::Left)
        }
    },
    ON_VIEW_STATE
    {
        override operator fun invoke(rideSharingProductListViewState: Any?): Any?
        {
            val state = rideSharingProductListViewState as BookingViewModel
            // Right(state) is returned only for a LoadedProductListState, so the optics zipped
            // after this prism act only on loaded states.
            return state.takeIf { it is LoadedProductListState }?.let(::Right) ?: state.let(::Left)
        }
    },
    ON_VIEW_MODEL
    {
        override operator fun invoke(vm: Any?): Any?
        {
            vm as RideSharingSearchViewModel
            return Unit
        }
    },
    ;
}
