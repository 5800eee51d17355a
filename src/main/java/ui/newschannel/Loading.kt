/*
 * Channel screen state without a token: the base always receives null, the getter returns null,
 * and unlike Loaded the screen title may be null.
 */
package ui.newschannel

import com.quavatra.biz.api.msc.model.NewsChannel

data class Loading(
    override val uiChannels: List<NewsChannel>,
    override val mspTitle: String?,
    override val selectedChannelIndex: Int,
    override val screenTitle: String?,
    override val showFullScreen: Boolean,
) : NewsChannelState(uiChannels, mspTitle, selectedChannelIndex, screenTitle, showFullScreen, null) {

    // No token is known while loading
    override val token: String?
        get() = null

    /**
     * A generated toString would list only constructor properties, so this override adds
     * token=null by hand.
     */
    override fun toString(): String =
        "Loading(uiChannels=$uiChannels, mspTitle=$mspTitle, selectedChannelIndex=$selectedChannelIndex, " +
            "screenTitle=$screenTitle, showFullScreen=$showFullScreen, token=null)"
}
