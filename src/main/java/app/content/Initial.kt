/*
 * Section state holding only the shared properties, which getContent returns unchanged.
 */
package app.content

data class Initial(
    private val commonStateProperties: CommonStateProperties
) : SectionContent() {
    override fun getContent(): CommonStateProperties = commonStateProperties
}
