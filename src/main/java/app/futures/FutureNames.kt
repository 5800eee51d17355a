package app.futures

// Renamed name of CameraX's futures helper, joined to the library class.
typealias FutureCallback<V> = com.google.common.util.concurrent.FutureCallback<V>
typealias ResultCallback<V> = com.google.common.util.concurrent.FutureCallback<V>
