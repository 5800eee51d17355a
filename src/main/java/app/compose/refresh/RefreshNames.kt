@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package app.compose.refresh

// Renamed name of a Compose Material pull-refresh class, joined to the library class.
typealias RefreshState = androidx.compose.material.pullrefresh.PullRefreshState
