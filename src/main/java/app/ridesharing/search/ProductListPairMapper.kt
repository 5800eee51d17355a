/*
 * Holds the setters of the optic chains. Each COMBINE entry casts its first argument to
 * LoadedProductListState and returns a copy with one field replaced; a first argument of any other
 * type throws ClassCastException. Each IGNORE entry returns Unit.
 */
package app.ridesharing.search

import app.ridesharing.filter.FilterChip

enum class ProductListPairMapper : (Any?, Any?) -> Any?
{
    IGNORE_FIRST
    {
        override operator fun invoke(first: Any?, second: Any?): Any? = Unit
    },
    IGNORE_SECOND
    {
        override operator fun invoke(first: Any?, second: Any?): Any? = Unit
    },
    COMBINE_STATE
    {
        // The nullable cast accepts null, which lets ON_RETRY clear the temporary filter.
        override operator fun invoke(loaded: Any?, value: Any?): Any? =
            (loaded as LoadedProductListState).copy(temporaryFilterValues = value as ProductListFilter?)
    },
    COMBINE_AGENT
    {
        override operator fun invoke(loaded: Any?, value: Any?): Any? =
            (loaded as LoadedProductListState).copy(selectedFilterChip = value as FilterChip)
    },
    COMBINE_FILTER
    {
        override operator fun invoke(loaded: Any?, value: Any?): Any? =
            (loaded as LoadedProductListState).copy(setFilterValues = value as ProductListFilter)
    },
    COMBINE_LOCATION
    {
        // This writes the same field as COMBINE_STATE, but the non-null cast throws on a null
        // value.
        override operator fun invoke(loaded: Any?, value: Any?): Any? =
            (loaded as LoadedProductListState).copy(temporaryFilterValues = value as ProductListFilter)
    },
    ;
}
