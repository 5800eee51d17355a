package futureutils

// Renamed CameraX future utility classes, joined to the library classes.
typealias AsyncTransform<I, O> = androidx.camera.core.impl.utils.futures.AsyncFunction<I, O>
typealias FutureChains = androidx.camera.core.impl.utils.futures.Futures
