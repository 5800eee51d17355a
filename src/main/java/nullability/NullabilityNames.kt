package nullability

// Renamed names of kotlin-reflect nullability classes, joined to the library classes.
typealias AnnotationSettings = kotlin.reflect.jvm.internal.impl.load.java.Jsr305Settings
