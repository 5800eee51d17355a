package U8

/**
 * What the asset-access view model's (i) `result` list holds. Nothing in the tree sends or reads it under this name;
 * app/asset/unlock/BookingStateLoader, which calls the same view model AssetAccessViewModel, puts the TSP's support
 * hotline (String?) into its result flow, so the element kind isn't settled here.
 */
typealias AssetUnlockEvent = Any?

/**
 * One event of the asset-access view model's (i) event channel. The events are of several kinds: BookingStateLoader
 * sends `true` when the Bluetooth permission is still missing, ProductRefreshLambda a Presenter with its reload action.
 */
typealias Event = Any
