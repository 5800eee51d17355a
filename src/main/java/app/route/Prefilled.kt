package app.route

/**
 * Invokes creating a favorite with a prefilled location.
 */
data class Prefilled(
    @JvmField val prefilledLocationId: String?
) : BuildLegContinuation {

    // The title is never prefilled.
    override fun toString() = "Prefilled(prefilledTitle=null, prefilledLocationId=$prefilledLocationId)"
}
