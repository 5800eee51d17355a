package app.favorites;

// Holds a mutable state flow that starts at null, together with its read-only view.
public final class RequestChannelHolder {
    public final Uk.w0_2 channel = Uk.o_2.c(null);
    /**
     * Wraps this very channel, so every value set on it shows up here too.
     */
    public final Uk.e0_2 sender = new Uk.e0_2(this.channel);
}
