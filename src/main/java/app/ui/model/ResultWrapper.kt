/*
 * Wraps an untyped result together with the LookupStatus describing it.
 */
package app.ui.model

data class ResultWrapper(
    val result: Any?,
    val resultType: LookupStatus
)
