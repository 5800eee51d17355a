package wh

// Obfuscated names of RxAndroidBle exception classes, joined to the library classes.
typealias c_2 = com.polidea.rxandroidble2.exceptions.BleDisconnectedException
