/*
 * Section state holding the shared properties, a screen title and a list of history items.
 */
package app.content

data class Search(
    private val commonStateProperties: CommonStateProperties,
    val screenTitle: String,
    val historyItems: List<*>,
) : SectionContent() {
    override fun getContent(): CommonStateProperties = commonStateProperties
}
