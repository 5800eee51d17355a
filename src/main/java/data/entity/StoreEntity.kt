/*
 * Holds one stored data string, keyed by store, group and entity id, with an optional order.
 */
package data.entity

data class StoreEntity(
    val storeIdentifier: String,
    val entityGroup: String,
    val entityId: String,
    val order: Int?,
    val data: String,
    val updateTimestamp: Long,
)
