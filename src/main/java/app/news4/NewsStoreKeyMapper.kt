/*
 * Maps a news channel or feed entry to a grouped store key built from null and the item's id, with
 * one companion mapper for each input type.
 */
package app.news4

import app.store3.GroupedStoreKey
import app.store3.StoreKey
import com.quavatra.biz.api.msc.model.NewsChannel
import com.quavatra.biz.api.msc.model.NewsFeedEntry

class NewsStoreKeyMapper(
    private val kind: Int,
) : (Any?) -> StoreKey {

    override fun invoke(value: Any?): StoreKey {
        return when (kind) {
            // Kind 0 casts the input to NewsChannel and any other kind casts it to NewsFeedEntry,
            // so input of another type throws ClassCastException.
            0 -> { val channel = value as NewsChannel; GroupedStoreKey(null, channel.id) as StoreKey }
            else -> { val entry = value as NewsFeedEntry; GroupedStoreKey(null, entry.id) as StoreKey }
        }
    }

    companion object {
        val channelMapper: (NewsChannel) -> StoreKey = NewsStoreKeyMapper(0)
        val entryMapper: (NewsFeedEntry) -> StoreKey = NewsStoreKeyMapper(1)
    }
}
