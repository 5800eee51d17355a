package app.runtime

// Names of Compose runtime state classes, joined to the library classes.
typealias MutableStateValue<T> = androidx.compose.runtime.MutableState<T>
typealias StateValue<T> = androidx.compose.runtime.State<T>
typealias FloatStateValue = androidx.compose.runtime.MutableFloatState
