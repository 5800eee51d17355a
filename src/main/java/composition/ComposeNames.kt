package composition

// Renamed name of the Compose runtime's composable lambda, joined to the library interface.
typealias ComposableLambda = androidx.compose.runtime.internal.ComposableLambda
