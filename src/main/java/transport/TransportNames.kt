package transport

// Renamed names of Google datatransport classes, joined to the library classes.
typealias EventContext = com.google.android.datatransport.runtime.TransportContext
typealias TransportContext = com.google.android.datatransport.runtime.TransportContext
