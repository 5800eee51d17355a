/*
 * Keys a single news entry, using its entry id as the id.
 */
package app.news4

import app.store3.StoreKey

data class NewsEntryStoreKey(
    val entryId: String,
) : StoreKey() {

    override val id: String = entryId
}
