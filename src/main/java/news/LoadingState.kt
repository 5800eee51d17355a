/*
 * Value type for the in-progress state, holding the previous category and channel alongside the
 * newly requested ids, compared and hashed on all four fields.
 */
package news

import com.quavatra.biz.api.msc.model.NewsCategoryResult
import com.quavatra.biz.api.msc.model.NewsChannel
import app.actions2.StringConcat

class LoadingState(
    category: NewsCategoryResult?,
    newsChannel: NewsChannel?,
    channelId: String,
    categoryId: String
) : NewsItem(category, newsChannel, channelId, categoryId) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The type is checked first, so an equal-looking LoadedState never matches and the switch
        // from loading to loaded counts as a change.
        if (other !is LoadingState) return false
        val otherState = other as LoadingState
        if (newsChannel != otherState.newsChannel) return false
        if (category != otherState.category) return false
        if (channelId != otherState.channelId) return false
        if (categoryId != otherState.categoryId) return false
        return true
    }

    /**
     * Mixes the same four fields that equals compares, channel first; a null channel or category
     * adds 0 before its multiply by 31.
     */
    override fun hashCode(): Int {
        var i = 0
        i = (i + (if (newsChannel != null) newsChannel.hashCode() else 0)) * 31
        i = (i + (if (category != null) category.hashCode() else 0)) * 31
        i = StringConcat.hashStep(i, 31, channelId)
        return i + categoryId.hashCode()
    }

    override fun toString(): String {
        return "Loading(newsChannel=$newsChannel, category=$category, channelId=$channelId, categoryId=$categoryId)"
    }
}
