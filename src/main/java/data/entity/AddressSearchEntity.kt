/*
 * Holds one searched location by id and name, with optional ids and a last-used value.
 */
package data.entity

data class AddressSearchEntity(
    val locationId: String,
    val name: String,
    val tspId: String?,
    val locationGroupId: String?,
    val lastUsed: Long,
)
