package callbacks

import app.model.UriData

/**
 * What a screen hears from a sheet or dialog it hosts (JoinCommunitiesActivity from its join-community bottom sheet):
 * the sheet was closed, or it handed back data.
 */
interface ScreenCallbacks {
    fun onClosed()

    fun onDataReceived(data: UriData)
}
