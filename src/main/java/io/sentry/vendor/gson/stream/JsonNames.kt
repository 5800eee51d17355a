package io.sentry.vendor.gson.stream

// Obfuscated name of Sentry vendored-Gson class, joined to the library class.
typealias a_2 = io.sentry.vendor.gson.stream.JsonReader
