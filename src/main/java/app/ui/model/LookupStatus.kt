package app.ui.model

/**
 * How a lookup by location id ended ([ResultWrapper.resultType]): found, the id is no longer valid (the
 * server reports the location as gone), or any other failure.
 */
enum class LookupStatus {
    SUCCESS,
    ERROR_LOCATION_ID_NO_LONGER_VALID,
    ERROR_OTHER,
}
