package bluetooth

// The lock devices nearby (their connection and lock actions) under the booking map's name.
typealias BluetoothLockProvider = nearby.devices.NearbyDeviceRepository
