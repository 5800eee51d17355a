@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package pullrefresh

// Renamed name of a Compose Material pull-refresh class, joined to the library class.
typealias RefreshState = androidx.compose.material.pullrefresh.PullRefreshState
