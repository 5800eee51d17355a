package app.map.bridge

// kotlinx.coroutines types under the names the sources use for them.
typealias CoroutineScope = kotlinx.coroutines.CoroutineScope
typealias Job = kotlinx.coroutines.Job
typealias Job2 = kotlinx.coroutines.Job
typealias Job3 = kotlinx.coroutines.Job
typealias JobHandle = kotlinx.coroutines.Job
