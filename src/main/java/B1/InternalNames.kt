@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package B1

// Library classes that are internal in Kotlin, under the names the files left out use (as in B0/ComposeNames.kt).
typealias P = androidx.compose.ui.text.font.TypefaceHelperMethodsApi28
typealias Q_2 = androidx.compose.ui.text.font.TypefaceRequest
typealias t_2 = androidx.compose.ui.text.font.FontFamilyResolverImpl
