/*
 * Tab state once communities have been fetched. Data-class equality compares the index, tabs and
 * communities, and toString prints with a Loaded prefix.
 */
package app.rideshare

import app.schedule.TabItem

data class LoadedState(
    override val selectedTabIndex: Int,
    override val tabs: List<TabItem>,
    override val communities: List<*>?,
) : ListPair(
        tabs,
        communities,
    ) {
    override fun toString(): String =
        "Loaded(selectedTabIndex=$selectedTabIndex, tabs=$tabs, communities=$communities)"
}
