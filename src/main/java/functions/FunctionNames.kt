package functions

// Names of Kotlin function classes, joined to the library classes.
typealias Defaults = io.reactivex.internal.functions.Functions
typealias Mapper<T, R> = io.reactivex.functions.Function<T, R>
