package h0

// Obfuscated names of Compose foundation pager classes, joined to the library classes.
typealias d_2 = androidx.compose.foundation.pager.PagerState
typealias i = androidx.compose.foundation.pager.PageSize
