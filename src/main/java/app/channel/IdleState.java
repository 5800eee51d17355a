/*
 * Channel state that carries only its send channel, with no flag, unlike ActiveState.
 */
package app.channel;

import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.SendChannel;

public final class IdleState extends ChannelState {
    public final SendChannel source;

    public IdleState(Channel source) {
        this.source = source;
    }
}
