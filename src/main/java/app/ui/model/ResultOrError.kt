/*
 * Wraps an untyped result together with a flag marking it as an error.
 */
package app.ui.model

data class ResultOrError(
    val result: Any?,
    val isError: Boolean
)
