@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package F3

// Library classes that are internal in Kotlin or not public, under the names the files left out use (the import resolves; no access follows).
typealias h_2 = coil.decode.ExifData
typealias i = coil.decode.ExifInterfaceInputStream
typealias k_2 = coil.decode.ExifUtils
