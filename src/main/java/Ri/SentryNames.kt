package Ri

// Obfuscated names of Sentry classes, joined to the library classes.
typealias g_2 = io.sentry.SentryStackTraceFactory
