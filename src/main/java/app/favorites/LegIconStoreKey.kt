/*
 * Identifies one icon request, so equal field values share one cache entry.
 */
package app.favorites

import app.store3.StoreKey

data class LegIconStoreKey(
    val modality: String?,
    val transportation: String?,
    val serviceCategory: String?,
    val serviceRange: String?,
) : StoreKey() {
    companion object {
        const val STORE_NAME = "leg_icon"
    }
}
