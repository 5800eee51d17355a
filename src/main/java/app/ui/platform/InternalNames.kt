@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

package app.ui.platform

// Library classes that are internal in Kotlin or not public, under the names the files left out use (the import resolves; no access follows).
typealias AccessibilityBridge = androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat
typealias ComposeHostView = androidx.compose.ui.platform.AndroidComposeView
typealias KeyboardControlImpl = androidx.compose.ui.platform.DelegatingSoftwareKeyboardController
typealias ScrollObservation = androidx.compose.ui.platform.ScrollObservationScope
typealias SemanticsEntry = androidx.compose.ui.platform.SemanticsNodeWithAdjustedBounds
