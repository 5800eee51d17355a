/*
 * Hands out a NoTransition for every target and result. All instances are equal and share the
 * class's hash code, so any two of these factories compare and hash alike.
 */
package app.transition;

import coil.target.Target;
import coil.request.ImageResult;

public final class NoTransitionFactory implements TransitionFactory {

    public NoTransitionFactory() {
    }

    @Override
    public final Transition transition(Target target, ImageResult result) {
        return new NoTransition(target, result);
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof NoTransitionFactory;
    }

    @Override
    public final int hashCode() {
        return NoTransitionFactory.class.hashCode();
    }
}
