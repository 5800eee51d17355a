@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package io.sentry

// Library classes that are internal in Kotlin or not public, under the names the files left out use (the import resolves; no access follows).
typealias a0_2 = io.sentry.JsonObjectDeserializer.NextValue
typealias c0_2 = io.sentry.JsonObjectDeserializer.TokenArray
typealias d0_2 = io.sentry.JsonObjectDeserializer.TokenMap
typealias e0_2 = io.sentry.JsonObjectDeserializer.TokenName
typealias f0_2 = io.sentry.JsonObjectDeserializer.TokenPrimitive
