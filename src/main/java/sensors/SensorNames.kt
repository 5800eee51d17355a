package sensors

/** The device-rotation request channel (DI provider 44) under the name NearbyListActivity's injected field has. */
typealias RotationChannel = app.favorites.RequestChannelHolder
