package J0

// Obfuscated names of the Compose runtime's composable lambda, joined to the library interface. J0.a_2 is the
// ComposableLambdaImpl class; its constructor calls are rewritten at the call sites to composableLambdaInstance.
typealias a_2 = androidx.compose.runtime.internal.ComposableLambda
typealias ComposableLambda = androidx.compose.runtime.internal.ComposableLambda
