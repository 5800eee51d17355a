package app.binary

// Names of kotlin-reflect classes, joined to the library classes.
typealias ReflectClasses = kotlin.reflect.jvm.internal.impl.descriptors.runtime.components.ReflectKotlinClass.Factory
