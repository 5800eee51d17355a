/*
 * Keys a news category by its category id, grouped under its channel id.
 */
package app.news4

import app.store3.StoreKey

data class NewsCategoryStoreKey(
    val channelId: String,
    val categoryId: String,
) : StoreKey() {

    override val id: String = categoryId

    override val group: String = channelId
}
