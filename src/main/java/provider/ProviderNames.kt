package provider

// The booking map's providers, joined to the classes that DI builds under those roles.
typealias AccessProvider = app.favorites.LockApiContext
typealias BluetoothPermissionProvider = app.favorites.BluetoothPermissionManager
typealias DeviceLocationProvider = app.favorites.LocationProvider
typealias TspProvider = app.favorites.TspRepository
