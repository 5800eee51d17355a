package f2

// Obfuscated names of RxAndroidBle classes, joined to the library classes.
typealias c_2 = com.polidea.rxandroidble2.ConnectionSetup.Builder
