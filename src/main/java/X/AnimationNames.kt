package X

// Names of Compose animation-core classes, joined to the library classes.
typealias h0_2<T> = androidx.compose.animation.core.SpringSpec<T>
typealias l_2<T, V> = androidx.compose.animation.core.AnimationState<T, V>
typealias x0_2<S> = androidx.compose.animation.core.Transition<S>
typealias k_2<T> = androidx.compose.animation.core.AnimationSpec<T>
typealias E_2<T> = androidx.compose.animation.core.InfiniteRepeatableSpec<T>
typealias F_2<T, V> = androidx.compose.animation.core.InfiniteTransition.TransitionAnimationState<T, V>
typealias p0_2<T, V> = androidx.compose.animation.core.TargetBasedAnimation<T, V>
typealias p_2 = androidx.compose.animation.core.AnimationVector4D
