@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package Cl

// Library classes that are internal in Kotlin, under the names the files left out use (as in B0/ComposeNames.kt).
typealias c_2 = coil.decode.BitmapFactoryDecoder.ExceptionCatchingSource
