package B3

// Obfuscated names of RxAndroidBle's shaded Dagger classes, joined to the library classes.
typealias b_2<T> = bleshadow.dagger.internal.DoubleCheck<T>
typealias c_2<T> = bleshadow.dagger.internal.InstanceFactory<T>
