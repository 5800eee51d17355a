/*
 * Pairs an integer icon resource with an optional description for that icon.
 */
package app.geo

data class BelviTixDto(
    val iconResource: Int,
    val iconDescription: String?
)
