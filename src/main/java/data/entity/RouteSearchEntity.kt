/*
 * Holds one route search; each end has a required name plus an optional id and optional
 * coordinates, and the row id may be null.
 */
package data.entity

data class RouteSearchEntity(
    val id: Long?,
    val originName: String,
    val originId: String?,
    val originLat: Double?,
    val originLon: Double?,
    val destinationName: String,
    val destinationId: String?,
    val destinationLat: Double?,
    val destinationLon: Double?,
    val lastUsed: Long,
)
