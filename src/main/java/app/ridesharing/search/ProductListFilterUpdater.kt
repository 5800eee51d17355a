/*
 * Writes a filter into an Accumulator through optic chains. Each chain starts from a StatePrism
 * whose getter, ON_VIEW_STATE, yields Right only for a LoadedProductListState. That prism is
 * zipped with a second optic, and each optic pairs a getter from ProductListStateMapper with a
 * setter from ProductListPairMapper. The getter picks the field and the setter copies the loaded
 * state with that field replaced.
 */
package app.ridesharing.search

import app.lens.StateLens
import app.optics.StateOptional
import app.optics.StatePrism
import app.optics.zipFlows
import app.ridesharing.filter.FilterChip
import app.ridesharing.search.ProductListPairMapper.COMBINE_AGENT
import app.ridesharing.search.ProductListPairMapper.COMBINE_FILTER
import app.ridesharing.search.ProductListPairMapper.COMBINE_LOCATION
import app.ridesharing.search.ProductListPairMapper.COMBINE_STATE
import app.ridesharing.search.ProductListStateMapper.ON_LOCATION
import app.ridesharing.search.ProductListStateMapper.ON_PRICE
import app.ridesharing.search.ProductListStateMapper.ON_SEARCH_AGENT
import app.ridesharing.search.ProductListStateMapper.ON_SHARE
import app.ridesharing.search.ProductListStateMapper.ON_VIEW_STATE
import app.state.reduce.Accumulator

// kind 0 applies the filter, kind 3 sets the temporary filter only when present, every other kind sets it directly
class ProductListFilterUpdater(private val filter: ProductListFilter, private val kind: Int) : (Accumulator) -> Unit
{
    override operator fun invoke(builder: Accumulator)
    {
        when (kind)
        {
            0 ->
            {
                // The same prism is used for both writes in this branch.
                val loaded = StatePrism(20, ON_VIEW_STATE, ProductListProvider)
                // ON_PRICE yields Left for the whole state when no chip is selected. COMBINE_AGENT
                // writes FilterChip.FILTER into selectedFilterChip.
                builder.accumulate(loaded.zipFlows(StateOptional(21, ON_PRICE, COMBINE_AGENT)), FilterChip.FILTER)
                // COMBINE_FILTER writes the filter into setFilterValues.
                builder.accumulate(loaded.zipFlows(StateLens(20, ON_LOCATION, COMBINE_FILTER)), filter)
            }
            // ON_SHARE yields Right only when temporaryFilterValues is non-null. COMBINE_LOCATION
            // then replaces it with the filter.
            3 -> builder.accumulate(
                StatePrism(20, ON_VIEW_STATE, ProductListProvider).zipFlows(StateOptional(21, ON_SHARE, COMBINE_LOCATION)),
                filter,
            )
            else -> builder.accumulate(
                StatePrism(20, ON_VIEW_STATE, ProductListProvider).zipFlows(StateLens(20, ON_SEARCH_AGENT, COMBINE_STATE)),
                filter,
            )
        }
    }
}
