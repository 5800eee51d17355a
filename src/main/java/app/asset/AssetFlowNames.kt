package app.asset

/** The rental flows' dependencies (the unlock, lock and return coroutines' `state`). */
typealias BookingState = AssetDependencies

/** The return flow's dependencies (ReturnBookingSuspendLambda's `repository`). */
typealias VehicleReturnRepository = AssetDependencies

/**
 * What the online rental flows emit: the unlock's RideCardState values, the lock's TspResultState values (the flows
 * are Flow<Any?>, as the lock manager's).
 */
typealias TspResult = Any?

/** The Bluetooth rental collectors' dependencies (AssetLoadCollector, AssetRefreshCollector, AssetAccessCollector). */
typealias AssetAccessRepository = AssetDependencies
