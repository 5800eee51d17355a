package envelopes

// Names of Sentry classes, joined to the library classes.
typealias ReportBundle = io.sentry.SentryEnvelope
