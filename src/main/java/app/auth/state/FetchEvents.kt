package app.auth.state

/** What one fetch of a cached data stream gave: a value, nothing, or a failure. */
sealed class FetchEvent

/** The fetch delivered [v]. */
data class FetchedEvent(val v: Any?) : FetchEvent()

/** The fetch completed without a value. */
object EmptyEvent : FetchEvent()

/** The fetch failed with [ex]. */
data class FailedEvent(val ex: Throwable) : FetchEvent()

/** The stream has the new value [v], taken from [origin]. */
data class Updated(val v: Any?, override val origin: DataOrigin) : UpdateState()

/** [origin] had no value to give. */
data class Unavailable(override val origin: DataOrigin) : UpdateState()

/** Reading from [origin] failed with [ex]. */
data class FetchResponder(val ex: Throwable, override val origin: DataOrigin) : UpdateState()
