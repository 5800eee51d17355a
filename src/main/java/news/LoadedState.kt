/*
 * Value type for the finished state, carrying the fetched category and channel with the ids that
 * were requested; equality and hashing cover all four fields.
 */
package news

import com.quavatra.biz.api.msc.model.NewsCategoryResult
import com.quavatra.biz.api.msc.model.NewsChannel
import app.actions2.StringConcat

class LoadedState(
    category: NewsCategoryResult?,
    newsChannel: NewsChannel?,
    channelId: String,
    categoryId: String
) : NewsItem(category, newsChannel, channelId, categoryId) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Only another LoadedState can match, so a LoadingState with identical fields is unequal
        // and a StateFlow still emits when loading turns into loaded.
        if (other !is LoadedState) return false
        val otherState = other as LoadedState
        if (newsChannel != otherState.newsChannel) return false
        if (category != otherState.category) return false
        if (channelId != otherState.channelId) return false
        if (categoryId != otherState.categoryId) return false
        return true
    }

    /**
     * The hash starts from the channel, then the category, with a null counting as 0 for each, so
     * when both are null the value before the id steps is 0.
     */
    override fun hashCode(): Int {
        var i = 0
        i = (i + (if (newsChannel != null) newsChannel.hashCode() else 0)) * 31
        i = (i + (if (category != null) category.hashCode() else 0)) * 31
        i = StringConcat.hashStep(i, 31, channelId)
        return i + categoryId.hashCode()
    }

    override fun toString(): String {
        return "Loaded(newsChannel=$newsChannel, category=$category, channelId=$channelId, categoryId=$categoryId)"
    }
}
