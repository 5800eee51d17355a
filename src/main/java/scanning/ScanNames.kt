package scanning

// Renamed names of RxAndroidBle scan classes, joined to the library classes.
typealias ScanConfig = com.polidea.rxandroidble2.scan.ScanSettings
typealias ScanCriteria = com.polidea.rxandroidble2.scan.ScanFilter
