package app.animation

// Names of Compose animation classes, joined to the library classes.
typealias Entry3<S, T, V> = androidx.compose.animation.core.Transition<S>.DeferredAnimation<T, V>
typealias Entry4<S, T, V> = androidx.compose.animation.core.Transition<S>.TransitionAnimationState<T, V>
