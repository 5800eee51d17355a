package app.transition;

import app.animation.Target;
import app.request.ImageRequest;

/** Creates [Transition]s for loading images. */
public interface TransitionFactory {

    /** Creates a new [Transition]. */
    Transition transition(Target target, ImageRequest result);

    /** A [TransitionFactory] that creates [NoTransition]s. */
    NoTransitionFactory NONE = new NoTransitionFactory();
}
