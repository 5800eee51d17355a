package app.product

/**
 * The state of the airport-taxi product screen (ProductViewModel.productState): the trip details the
 * user typed ([input]) and whether a product request is running ([showProgressIndicator]).
 */
sealed class SearchState(open val input: String, open val showProgressIndicator: Boolean)

/** The state before a product is selected: no input, nothing running. */
object FragmentEntryPoint : SearchState("", false)
