package blefailures

// Renamed names of RxAndroidBle classes, joined to the library classes.
typealias BleException = com.polidea.rxandroidble2.exceptions.BleException
