package chains

// Renamed CameraX future-chain classes, joined to the library classes.
typealias ChainedFuture<V> = androidx.camera.core.impl.utils.futures.FutureChain<V>
