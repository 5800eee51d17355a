// Renamed names of the Moshi library (com.squareup.moshi) that files of this tree import from this package; one
// typealias per name joins them to the real class.
package internals

typealias Util = com.squareup.moshi.internal.Util
