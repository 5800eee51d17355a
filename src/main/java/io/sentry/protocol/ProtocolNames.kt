package io.sentry.protocol

// Obfuscated names of Sentry protocol classes, joined to the library classes.
typealias E_2 = io.sentry.protocol.User
typealias t_2 = io.sentry.protocol.SentryId
