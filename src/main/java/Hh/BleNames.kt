package Hh

// Obfuscated names of RxAndroidBle classes, joined to the library classes.
typealias b_2 = com.polidea.rxandroidble2.utils.StandardUUIDsParser
