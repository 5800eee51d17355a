package baggage

// Renamed Sentry classes, joined to the library classes.
typealias BaggageHeader = io.sentry.Baggage
