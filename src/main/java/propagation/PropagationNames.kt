package propagation

// Renamed Sentry classes, joined to the library classes.
typealias PropagationContext = io.sentry.PropagationContext
