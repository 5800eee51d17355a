package functions

// Names of Kotlin function classes, joined to the library classes.
typealias Defaults = io.reactivex.internal.functions.Functions
typealias Lambda3<P1, P2, P3, R> = kotlin.jvm.functions.Function3<P1, P2, P3, R>
typealias TriFunction<P1, P2, P3, R> = kotlin.jvm.functions.Function3<P1, P2, P3, R>
typealias ThreeArgFunction<P1, P2, P3, R> = kotlin.jvm.functions.Function3<P1, P2, P3, R>
typealias l_2<P1, P2, P3, R> = kotlin.jvm.functions.Function3<P1, P2, P3, R>
typealias Lambda4<P1, P2, P3, P4, R> = kotlin.jvm.functions.Function4<P1, P2, P3, P4, R>
typealias Mapper<T, R> = io.reactivex.functions.Function<T, R>
