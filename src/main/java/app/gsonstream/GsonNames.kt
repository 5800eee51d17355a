package app.gsonstream

// Renamed names of Gson stream classes, joined to the library classes.
typealias JsonTokenReader = com.google.gson.stream.JsonReader
typealias TokenKind = com.google.gson.stream.JsonToken
