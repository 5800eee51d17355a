package javaresolve

// Names of kotlin-reflect classes, joined to the library classes.
typealias SamResolver = kotlin.reflect.jvm.internal.impl.resolve.sam.SamConversionResolver
