package app.actions

// Renamed names of Compose UI node classes and function types, joined to the library classes.
typealias h_2<P1, P2, R> = kotlin.jvm.functions.Function2<P1, P2, R>
