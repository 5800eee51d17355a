package app.auth.state

/** Where a value delivered by a cached data stream came from. */
enum class DataOrigin {
    Cache,
    SourceOfTruth,
    Fetcher,
    Remote,
}

/** A step of a cached data stream (Loading, NoNewData, …), tagged with its [origin]. */
abstract class UpdateState {
    abstract val origin: DataOrigin
}
