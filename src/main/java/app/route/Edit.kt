package app.route

/**
 * Invoke editing an existing favorite location.
 */
internal data class Edit(
   val favoriteId: String) : BuildLegContinuation
