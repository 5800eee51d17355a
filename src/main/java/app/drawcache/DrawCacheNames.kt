package app.drawcache

// Renamed names of Compose ui draw-cache classes, joined to the library classes.
typealias CacheScope = androidx.compose.ui.draw.CacheDrawScope
