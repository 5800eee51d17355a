package app.scan

// Names of RxAndroidBle scan classes, joined to the library classes.
typealias ScanRecord = com.polidea.rxandroidble2.scan.ScanRecord
