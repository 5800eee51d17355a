package app.sampling

// Renamed names of Sentry classes, joined to the library classes.
typealias SamplingContext = io.sentry.SamplingContext
