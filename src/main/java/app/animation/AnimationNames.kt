package app.animation

// Names of Compose animation classes, joined to the library classes.
typealias AnimatedVisibilityScope = androidx.compose.animation.AnimatedVisibilityScope
typealias Change<T, V> = androidx.compose.animation.core.AnimationScope<T, V>
typealias Entry<S> = androidx.compose.animation.core.Transition.Segment<S>
typealias Entry2<T, V> = androidx.compose.animation.core.InfiniteTransition.TransitionAnimationState<T, V>
typealias Entry3<S, T, V> = androidx.compose.animation.core.Transition<S>.DeferredAnimation<T, V>
typealias Entry4<S, T, V> = androidx.compose.animation.core.Transition<S>.TransitionAnimationState<T, V>
typealias Holder2 = androidx.compose.animation.core.InfiniteTransition
typealias Holder3<S> = androidx.compose.animation.core.Transition<S>
typealias Result<T> = androidx.compose.animation.core.FiniteAnimationSpec<T>
typealias Source<T, V> = androidx.compose.animation.core.TwoWayConverter<T, V>
