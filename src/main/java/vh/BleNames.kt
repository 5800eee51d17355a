package vh

// Obfuscated names of RxAndroidBle classes, joined to the library classes.
typealias i = com.polidea.rxandroidble2.RxBleClient
typealias m_2 = com.polidea.rxandroidble2.RxBleDeviceServices
