package Ch

// Obfuscated names of RxAndroidBle classes, joined to the library classes.
typealias h_2 = com.polidea.rxandroidble2.internal.operations.ServiceDiscoveryOperation
typealias j_2 = com.polidea.rxandroidble2.internal.operations.ConnectOperation
typealias v_2 = com.polidea.rxandroidble2.internal.operations.TimeoutConfiguration
