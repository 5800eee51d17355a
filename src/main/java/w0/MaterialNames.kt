@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package w0

// Obfuscated names of Compose material classes, joined to the library classes.
typealias a_2 = androidx.compose.material.pullrefresh.PullRefreshDefaults
typealias k_2 = androidx.compose.material.pullrefresh.PullRefreshState
