package android.bluetooth

// Names of Android Bluetooth LE classes, joined to the library classes.
typealias BluetoothLeScanner = android.bluetooth.le.BluetoothLeScanner
