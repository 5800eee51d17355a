package typemodel

// Renamed name of kotlin-reflect type-model class, joined to the library class.
typealias TypeVariance = kotlin.reflect.jvm.internal.impl.types.model.TypeVariance
