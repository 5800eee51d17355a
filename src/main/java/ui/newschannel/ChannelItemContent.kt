/*
 * Draws one lazy-list item for a news channel in one of two modes, fixed by the constructor used.
 * One draws a header from a state's title and token, the other a row in the channel's main color
 * whose action carries the click callback. The target field holds whichever object that mode
 * needs, and invoke casts it back.
 */
package ui.newschannel

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.favorites3.ActionRunner
import app.location2.AppUiHelpers
import app.news.ui.NewsComponents
import com.quavatra.biz.api.msc.model.NewsChannel

class ChannelItemContent : Function3<LazyItemScope, Composer, Int, Unit> {
    // 0 draws the channel header from a state, 1 draws the colored row with a click callback
    val mode: Int
    val channel: NewsChannel
    val target: Any

    constructor(state: NewsChannelState, channel: NewsChannel) {
        this.mode = 0
        this.target = state
        this.channel = channel
    }

    constructor(channel: NewsChannel, onNewsChannelClicked: (NewsChannel) -> Unit) {
        this.mode = 1
        this.channel = channel
        this.target = onNewsChannelClicked
    }

    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        // When the masked change bits equal 16 and the composer is skipping, the group is skipped
        // and nothing is redrawn.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else if (this.mode == 0) {
            val s = this.target as NewsChannelState
            val token = s.token
            val mspTitle = s.mspTitle
            NewsComponents.ChannelHeader(this.channel, mspTitle, token, composer, 8)
        } else {
            AppUiHelpers.TimeInfoRow(
                channel.getMainColor(),
                ActionRunner(2, target as (NewsChannel) -> Unit, channel),
                composer,
                0,
            )
        }
    }
}
