package platform

// Renamed Compose UI platform classes, joined to the library classes.
typealias UriOpener = androidx.compose.ui.platform.UriHandler
typealias ViewConfig = androidx.compose.ui.platform.ViewConfiguration
