package transitions

// Renamed names of Compose animation classes, joined to the library classes.
typealias ContentTransformSpec = androidx.compose.animation.ContentTransform
typealias ExitSpec = androidx.compose.animation.ExitTransition
typealias TransitionScope<S> = androidx.compose.animation.AnimatedContentTransitionScope<S>
