package futures

// Names of concurrent-futures and CameraX future classes, joined to the library classes.
typealias ResolvableFuture<V> = androidx.concurrent.futures.AbstractResolvableFuture<V>
typealias Completer<T> = androidx.concurrent.futures.CallbackToFutureAdapter.Completer<T>
typealias FutureCompleter<T> = androidx.concurrent.futures.CallbackToFutureAdapter.Completer<T>
typealias ResultCompleter<T> = androidx.concurrent.futures.CallbackToFutureAdapter.Completer<T>
typealias CompleterResolver<T> = androidx.concurrent.futures.CallbackToFutureAdapter.Resolver<T>
typealias FutureResolver<T> = androidx.concurrent.futures.CallbackToFutureAdapter.Resolver<T>
typealias FutureUtils = androidx.camera.core.impl.utils.futures.Futures
typealias AppStateProvider = androidx.camera.core.impl.utils.futures.Futures
typealias ResolvedFutures = androidx.camera.core.impl.utils.futures.Futures
typealias ChainedFuture<V> = androidx.camera.core.impl.utils.futures.FutureChain<V>
typealias AsyncTransform<I, O> = androidx.camera.core.impl.utils.futures.AsyncFunction<I, O>
typealias FutureResultCallback<V> = androidx.camera.core.impl.utils.futures.FutureCallback<V>
