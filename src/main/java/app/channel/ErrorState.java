package app.channel;

import app.lambda.IconBuilder;

/**
 * Queue entry that carries an error instead of a value.
 */
public final class ErrorState extends QueueState {
    public final IconBuilder error;

    public ErrorState(IconBuilder iconBuilder) {
        this.error = iconBuilder;
    }
}
