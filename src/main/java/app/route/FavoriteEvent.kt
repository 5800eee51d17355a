package app.route

/**
 * What the favourite-address screens are asked to open: edit a saved favourite ([Edit]) or create one, prefilled
 * with a location ([Prefilled]).
 */
sealed interface FavoriteEvent

/** The name Edit and Prefilled were declared with. */
typealias BuildLegContinuation = FavoriteEvent

/** Edit the favourite with id favoriteId. */
internal typealias EditFavorite = Edit

/** Create a favourite prefilled with a location. */
typealias PrefilledFavorite = Prefilled

/** The events AddressLocationViewModel sends to its screen. */
typealias AddressLocationEvent = FavoriteEvent
