/*
 * Picks how a loaded image appears. A result that is not a success, or that came from the memory
 * cache, gets a NoTransition, and any other result gets a CrossFadeTransition with the configured
 * duration. Factories compare by duration and animation flag.
 */
package app.transition;

import coil.target.Target;
import coil.decode.DataSource;
import coil.request.ImageResult;
import coil.request.SuccessResult;

public final class CrossFadeFactory implements TransitionFactory {

    public final int durationMillis;
    public final boolean preventAnimation;

    public CrossFadeFactory(int durationMillis) {
        this.durationMillis = durationMillis;

        boolean preventAnimation = false;
        this.preventAnimation = preventAnimation;

        // Durations of zero or less are rejected, so CrossFadeFactory(0) throws
        // IllegalArgumentException while CrossFadeFactory(300) is accepted.
        if (durationMillis > 0) return;
        throw new IllegalArgumentException("durationMillis must be > 0.".toString());
    }

    @Override
    public final Transition transition(Target target, ImageResult result) {
        if (!(result instanceof SuccessResult)) {
            return new NoTransition(target, result);
        }

        if (((SuccessResult) result).dataSource == DataSource.MEMORY_CACHE) {
            return new NoTransition(target, result);
        }

        return new CrossFadeTransition(target, result, durationMillis, preventAnimation);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof CrossFadeFactory
                && this.durationMillis == ((CrossFadeFactory) other).durationMillis
                && this.preventAnimation == ((CrossFadeFactory) other).preventAnimation;
    }

    @Override
    public final int hashCode() {
        // For a duration of 100 with the flag false, this gives 31 * 100 + 1237 = 4337, which
        // matches equals on the same two fields.
        int result = durationMillis;
        result = 31 * result + Boolean.hashCode(preventAnimation);
        return result;
    }
}
