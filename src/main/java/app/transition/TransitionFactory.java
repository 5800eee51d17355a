package app.transition;

import coil.target.Target;
import coil.request.ImageResult;

/** Creates [Transition]s for loading images. */
public interface TransitionFactory {

    /** Creates a new [Transition]. */
    Transition transition(Target target, ImageResult result);

    /** A [TransitionFactory] that creates [NoTransition]s. */
    NoTransitionFactory NONE = new NoTransitionFactory();
}
