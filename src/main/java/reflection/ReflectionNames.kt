package reflection

// Renamed Gson and kotlin-reflect reflection classes, joined to the library classes.
typealias ReflectionHelpers = com.google.gson.internal.reflect.ReflectionHelper
