@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package B1

// Library classes that are internal in Kotlin or not public, under the names the files left out use (the import resolves; no access follows).
typealias P = androidx.compose.ui.text.font.TypefaceHelperMethodsApi28
typealias Q_2 = androidx.compose.ui.text.font.TypefaceRequest
typealias t_2 = androidx.compose.ui.text.font.FontFamilyResolverImpl
