package Bh

// Obfuscated names of RxAndroidBle classes, joined to the library classes.
typealias b_2 = com.polidea.rxandroidble2.internal.logger.LoggerUtil
typealias c_2 = com.polidea.rxandroidble2.internal.logger.LoggerUtilBluetoothServices
