package Dh

// Obfuscated names of RxAndroidBle classes, joined to the library classes.
typealias h_2 = com.polidea.rxandroidble2.internal.scan.ScanPreconditionsVerifierApi18
