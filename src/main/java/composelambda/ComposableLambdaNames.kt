package composelambda

// Renamed name of a Compose runtime interface, joined to the library interface.
typealias ComposableLambda = androidx.compose.runtime.internal.ComposableLambda
