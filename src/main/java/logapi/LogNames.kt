package logapi

// Renamed SLF4J classes, joined to the library classes.
typealias LogSink = org.slf4j.Logger
