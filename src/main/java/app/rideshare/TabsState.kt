package app.rideshare

import app.schedule.TabItem

/**
 * What the ride-offers screen shows above its list: the tabs, the selected one and, once loaded, the
 * communities of the selected tab. [ListPair] holds the values; [LoadingState] and [LoadedState] are its cases.
 */
interface TabsState {
    val selectedTabIndex: Int
    val tabs: List<TabItem>

    /** The loaded communities; null while loading. */
    val communities: List<*>?
        get() = null
}
