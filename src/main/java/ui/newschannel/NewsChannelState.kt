package ui.newschannel

import com.quavatra.biz.api.msc.model.NewsChannel

/**
 * The news channel screen's state: the channels shown, the MSP's title, which channel is selected, the
 * screen title, whether a channel is shown full screen, and the user's token for loading the channels'
 * files (none while loading).
 */
abstract class NewsChannelState(
    open val uiChannels: List<NewsChannel>,
    open val mspTitle: String?,
    open val selectedChannelIndex: Int,
    open val screenTitle: String?,
    open val showFullScreen: Boolean,
    open val token: String?,
) {
    /** The channels shown (the name the channel click handler uses). */
    fun channels(): List<NewsChannel> = uiChannels
}
