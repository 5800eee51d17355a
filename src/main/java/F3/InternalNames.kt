@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package F3

// Library classes that are internal in Kotlin, under the names the files left out use (as in B0/ComposeNames.kt).
typealias h_2 = coil.decode.ExifData
typealias i = coil.decode.ExifInterfaceInputStream
typealias k_2 = coil.decode.ExifUtils
