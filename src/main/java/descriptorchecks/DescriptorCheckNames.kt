package descriptorchecks

// Renamed names of kotlin-reflect resolve classes, joined to the library classes.
typealias DescriptorChecks = kotlin.reflect.jvm.internal.impl.resolve.DescriptorUtils
