@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package app.scrolling

// Names of Compose foundation gesture classes, joined to the library classes.
typealias ScrollSpec = androidx.compose.foundation.gestures.BringIntoViewSpec
