// Renamed names of the Moshi library (com.squareup.moshi) that files of this tree import from this package; one
// typealias per name joins them to the real class.
package moshiinternal

typealias Util = com.squareup.moshi.internal.Util
typealias ConstructorMarker = com.squareup.moshi.internal.Util
