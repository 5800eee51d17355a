package Ai

// Obfuscated names of RxJava classes, joined to the library classes.
typealias c_2 = io.reactivex.rxjava3.internal.util.AtomicThrowable
