/*
 * Channel state holding the send side of a channel plus a boolean flag, both fixed at
 * construction.
 */
package app.channel;

import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.SendChannel;

public final class ActiveState extends ChannelState {
    public final SendChannel source;
    public final boolean flag;

    /**
     * A full Channel is accepted, but only its SendChannel view is kept.
     */
    public ActiveState(Channel source, boolean flag) {
        this.source = source;
        this.flag = flag;
    }
}
