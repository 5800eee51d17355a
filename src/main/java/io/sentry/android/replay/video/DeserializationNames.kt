package io.sentry.android.replay.video

// Obfuscated name of kotlin-reflect class, joined to the library class.
typealias d_2 = kotlin.reflect.jvm.internal.impl.serialization.deserialization.DeserializationContext
