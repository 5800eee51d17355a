package app.reflect

// Renamed kotlin-reflect runtime classes, joined to the library classes.
typealias DayOfWeekFormatter = kotlin.reflect.jvm.internal.impl.descriptors.runtime.components.ReflectJavaClassFinder
typealias Holder11 = kotlin.reflect.jvm.internal.impl.descriptors.runtime.components.ReflectKotlinClass
typealias Lookup3 = kotlin.reflect.jvm.internal.impl.load.java.sources.JavaSourceElementFactory
typealias ReflectionError = kotlin.reflect.jvm.internal.KotlinReflectionInternalError
