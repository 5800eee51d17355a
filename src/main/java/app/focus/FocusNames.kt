package app.focus

// Names of Compose ui focus classes, joined to the library classes.
typealias FocusManager = androidx.compose.ui.focus.FocusManager
typealias FocusRequester = androidx.compose.ui.focus.FocusRequester
typealias FocusState = androidx.compose.ui.focus.FocusState
typealias EventNode = androidx.compose.ui.focus.FocusEventModifierNode
typealias PropertiesNode = androidx.compose.ui.focus.FocusPropertiesModifierNode
