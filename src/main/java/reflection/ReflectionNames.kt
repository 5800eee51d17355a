package reflection

// Renamed Gson and kotlin-reflect reflection classes, joined to the library classes.
typealias ReflectionDescriber = com.google.gson.internal.reflect.ReflectionHelper
typealias ReflectionHelpers = com.google.gson.internal.reflect.ReflectionHelper
