package io.sentry

// Obfuscated names of Sentry (and two kotlin-reflect) classes, joined to the library classes.
typealias P = io.sentry.ISpan
typealias Q0_2 = io.sentry.Sentry
typealias L1 = io.sentry.SpanStatus
typealias h1_2 = io.sentry.SentryLevel
typealias F_2 = io.sentry.ILogger
typealias S0_2 = io.sentry.SentryBaseEvent
typealias g0_2 = io.sentry.JsonObjectReader
typealias v1_2 = io.sentry.SentryOptions
typealias Q1_2 = io.sentry.TransactionContext
typealias K0_2 = io.sentry.ScopeCallback
typealias L_2 = io.sentry.IScope
typealias E1_2 = io.sentry.SentryTracer
typealias G0_2 = io.sentry.Scope.IWithPropagationContext
typealias I0_2 = io.sentry.Scope.IWithTransaction
typealias Q_2 = io.sentry.ITransaction
typealias b1_2 = io.sentry.SentryEnvelopeItem
