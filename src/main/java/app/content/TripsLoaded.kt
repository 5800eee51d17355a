/*
 * Section state that pairs the shared properties with a nullable list of displayed trips.
 */
package app.content

data class TripsLoaded(
    private val commonStateProperties: CommonStateProperties,
    val displayedTrips: List<*>?
) : SectionContent() {
    override fun getContent(): CommonStateProperties = commonStateProperties
}
