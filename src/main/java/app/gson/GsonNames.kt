package app.gson

// Renamed name of a Gson class, joined to the library class.
typealias TypeReader<T> = com.google.gson.TypeAdapter<T>
