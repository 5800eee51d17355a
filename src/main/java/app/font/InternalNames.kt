@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package app.font

// Library classes that are internal in Kotlin or not public, under the names the files left out use (the import resolves; no access follows).
typealias AsyncFontListLoader = androidx.compose.ui.text.font.AsyncFontListLoader
typealias AsyncTypefaceResult = androidx.compose.ui.text.font.TypefaceResult.Async
typealias CachedResult = androidx.compose.ui.text.font.AsyncTypefaceCache.AsyncTypefaceResult
typealias DefaultFontFamily = androidx.compose.ui.text.font.DefaultFontFamily
typealias FontCacheKey = androidx.compose.ui.text.font.AsyncTypefaceCache.Key
typealias FontFamilyResolver = androidx.compose.ui.text.font.FontFamilyResolverImpl
typealias FontLoadSuccess = androidx.compose.ui.text.font.TypefaceResult.Immutable
typealias ImmutableTypefaceResult = androidx.compose.ui.text.font.TypefaceResult.Immutable
typealias TypefaceRequest = androidx.compose.ui.text.font.TypefaceRequest
typealias TypefaceResult = androidx.compose.ui.text.font.TypefaceResult
