/*
 * Holds an optional title for the situations app bar; the title may be null.
 */
package app.availability2

data class SituationsAppBarData(
    val title: String?
)
