/*
 * Section state holding only the shared properties, with no trip list.
 */
package app.content

data class TripsEmptyState(
    private val commonStateProperties: CommonStateProperties
) : SectionContent() {
    override fun getContent(): CommonStateProperties = commonStateProperties
}
