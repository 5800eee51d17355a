package Fh

// Obfuscated names of RxAndroidBle classes, joined to the library classes.
typealias b_2<T> = com.polidea.rxandroidble2.internal.util.ByteAssociation<T>
typealias l_2 = com.polidea.rxandroidble2.internal.util.LocationServicesOkObservableApi23Factory
typealias m_2 = com.polidea.rxandroidble2.internal.util.LocationServicesStatus
typealias t_2 = com.polidea.rxandroidble2.internal.util.RxBleAdapterWrapper
