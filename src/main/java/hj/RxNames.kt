package hj

// Obfuscated names of RxJava 2 classes, joined to the library classes.
typealias f_2 = io.reactivex.schedulers.Schedulers
