/*
 * Pairs a location id with an optional text of selected transit services.
 */
package data.entity

data class FavoriteLocationEntity(
    val locationId: String,
    val selectedTransitServices: String?,
)
