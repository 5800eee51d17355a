/*
 * Channel screen state that stores all six fields, token included, and passes each one unchanged
 * to the NewsChannelState constructor.
 */
package ui.newschannel

import com.quavatra.biz.api.msc.model.NewsChannel

data class Loaded(
    override val uiChannels: List<NewsChannel>,
    override val mspTitle: String?,
    override val selectedChannelIndex: Int,
    override val screenTitle: String,
    override val showFullScreen: Boolean,
    override val token: String?,
) : NewsChannelState(uiChannels, mspTitle, selectedChannelIndex, screenTitle, showFullScreen, token)
