package Rf

// Obfuscated names of RxJava classes, joined to the library classes.
typealias g_2<T> = io.reactivex.functions.Consumer<T>
