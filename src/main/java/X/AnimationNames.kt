package X

// Names of Compose animation-core classes, joined to the library classes.
typealias h0_2<T> = androidx.compose.animation.core.SpringSpec<T>
typealias l_2<T, V> = androidx.compose.animation.core.AnimationState<T, V>
typealias x0_2<S> = androidx.compose.animation.core.Transition<S>
typealias k_2<T> = androidx.compose.animation.core.AnimationSpec<T>
