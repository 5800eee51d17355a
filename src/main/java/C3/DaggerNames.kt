package C3

// Obfuscated names of RxAndroidBle's shaded javax.inject classes, joined to the library classes.
typealias a_2<T> = bleshadow.javax.inject.Provider<T>
