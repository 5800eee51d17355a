package app.channel;

import Tk.B_2;

/**
 * Active channel state; unlike IdleState it also carries a boolean flag.
 */
public final class ActiveState extends ChannelState {
    public final B_2 source;
    public final boolean flag;

    public ActiveState(Tk.i source, boolean flag) {
        this.source = source;
        this.flag = flag;
    }
}
