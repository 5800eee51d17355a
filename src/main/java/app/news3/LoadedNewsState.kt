/*
 * Holds a loaded news entry with its token, page address and titles; token, channelTitle,
 * feedbackId and torreTixId are also handed to SelectableItem.
 */
package app.news3

import com.quavatra.biz.api.msc.model.NewsEntry

data class LoadedNewsState(val newsEntry: NewsEntry, override val token: String?,
                                     val configuredBaseUrl: String, override val channelTitle: String?,
                                     val categoryTitle: String, override val feedbackId: String?,
                                     override val torreTixId: String?) : SelectableItem(token, channelTitle, feedbackId, torreTixId) {
    /**
     * Prints the value under the label Loaded instead of the class name.
     */
    override fun toString(): String =
        "Loaded(newsEntry=$newsEntry, token=$token, configuredBaseUrl=$configuredBaseUrl, channelTitle=$channelTitle, " +
            "categoryTitle=$categoryTitle, feedbackId=$feedbackId, torreTixId=$torreTixId)"
}
