@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
package g0

// Obfuscated names of Compose classes, joined to the library classes.
typealias B_2 = androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
typealias h_2<T> = androidx.compose.foundation.lazy.layout.IntervalList.Interval<T>
typealias v_2 = androidx.compose.foundation.lazy.layout.LazyLayoutIntervalContent.Interval
