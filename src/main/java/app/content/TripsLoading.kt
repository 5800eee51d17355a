/*
 * Same shape as TripsLoaded: shared properties plus a nullable list of displayed trips.
 */
package app.content

data class TripsLoading(
    private val commonStateProperties: CommonStateProperties,
    val displayedTrips: List<*>?
) : SectionContent() {
    override fun getContent(): CommonStateProperties = commonStateProperties
}
