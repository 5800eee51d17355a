package tracing

// Renamed names of Sentry classes, joined to the library classes.
typealias TracingHeaders = io.sentry.util.TracingUtils.TracingHeaders
