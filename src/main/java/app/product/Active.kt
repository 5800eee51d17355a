/*
 * Search state marking an active search with its input and progress flag.
 */
package app.product

data class Active(override val input: String, override val showProgressIndicator: Boolean) :
    SearchState(input, showProgressIndicator)
