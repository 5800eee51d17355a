/*
 * A state transform that returns the given loaded product list state unchanged.
 */
package app.ridesharing.search

private class IdentityReference :
    Function1<LoadedProductListState, LoadedProductListState> {
    override fun invoke(state: LoadedProductListState) = state
}
