package app.favorites

/** The TSP provider (DI 19) is [TspRepository]; some callers name it by its role. */
typealias TspProvider = TspRepository

/** The location details provider (DI 68) is [LocationDetailsProviderImpl]. */
typealias LocationDetailsRepository = LocationDetailsProviderImpl
