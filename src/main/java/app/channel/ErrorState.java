/*
 * Queue state that carries a Throwable as its error.
 */
package app.channel;



public final class ErrorState extends QueueState {
    public final Throwable error;

    public ErrorState(Throwable iconBuilder) {
        this.error = iconBuilder;
    }
}
