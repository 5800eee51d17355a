/*
 * Tab state while rides load, which passes null communities up to ListPair. Its hashCode agrees
 * with data-class equality over tabs and index; for example, index 1 gives tabs.hashCode() * 31 +
 * 1.
 */
package app.rideshare

import app.schedule.TabItem

data class LoadingState(
    override val selectedTabIndex: Int,
    override val tabs: List<TabItem>,
) : ListPair(
        tabs,
        null,
    ) {
    // Hashes the tabs before the selected index
    override fun hashCode(): Int = tabs.hashCode() * 31 + selectedTabIndex.hashCode()

    override fun toString(): String = "Loading(tabs=$tabs, selectedTabIndex=$selectedTabIndex)"
}
