package io.sentry.android.core

// Obfuscated names of Sentry Android classes, joined to the library classes.
typealias w_2 = io.sentry.android.core.AnrV2Integration.AnrV2Hint
