package resolve

// Renamed names of kotlin-reflect resolve classes, joined to the library classes.
typealias OverridingUtil = kotlin.reflect.jvm.internal.impl.resolve.OverridingUtil
