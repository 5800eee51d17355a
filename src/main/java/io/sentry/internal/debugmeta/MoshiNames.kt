// Renamed names of the Moshi library (com.squareup.moshi) that files of this tree import from this package; one
// typealias per name joins them to the real class.
package io.sentry.internal.debugmeta

typealias c_2 = com.squareup.moshi.JsonReader.Options
typealias SwitchableHolder = com.squareup.moshi.JsonReader.Options
typealias Options = com.squareup.moshi.JsonReader.Options
typealias JsonOptions = com.squareup.moshi.JsonReader.Options
