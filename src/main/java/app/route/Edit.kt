package app.route

/**
 * Invoke editing an existing favorite location.
 */
internal data class Edit(
   @JvmField val favoriteId: String) : BuildLegContinuation
