package app.channel;

import Tk.B_2;

/**
 * Channel state that holds only its source, with no flag.
 */
public final class IdleState extends ChannelState {
    public final B_2 source;

    public IdleState(Tk.i source) {
        this.source = source;
    }
}
