package jvmnames

// Renamed name of a kotlin-reflect JVM name class, joined to the library class.
typealias ClassIds = kotlin.reflect.jvm.internal.impl.resolve.jvm.JvmClassName
