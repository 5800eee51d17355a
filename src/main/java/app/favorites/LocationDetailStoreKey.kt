/*
 * Cache key for location details; id is the location alone, but equality compares all four fields.
 */
package app.favorites

import api.msc.client.ParamList
import app.msc.service.ResultOrder
import app.store3.StoreKey

data class LocationDetailStoreKey(
    val locationId: String,
    val searchSession: String?,
    val ttMode: ResultOrder?,
    val transitServiceIds: ParamList?,
) : StoreKey() {
    override val id: String get() = locationId
}
