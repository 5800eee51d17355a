@file:Suppress("FunctionName")

package navigation

import app.ui.event.UiEvent

/**
 * The main screen's navigation events (MainActivity: push targets, invitations, app deep links): the UI events of
 * app.ui.event under the names and parameter names the main screen uses, plus the app deep link.
 */
object NavigationEvent {

    fun ConnectionInvitation(id: String, onlyJoiningPossible: Boolean): UiEvent =
        app.ui.event.ConnectionInvitation(id, onlyJoiningPossible)

    /** The news list; with [openMessage], entry [messageId] in full screen. */
    fun News(openMessage: Boolean = false, messageId: String? = null): UiEvent =
        app.ui.event.News(showFullScreen = openMessage, newsId = messageId)

    /** The shared rides found for [productMainType]; [isBuddyList] shows the latest matches (the ride-matches push). */
    fun RideSharingProductList(productMainType: String?, isBuddyList: Boolean): UiEvent =
        app.ui.event.RideSharingProductList(id = productMainType, showLatestMatches = isBuddyList)

    /** The offered rides, opened at ride [id]. */
    fun RideSharingOffers(id: String?): UiEvent = app.ui.event.RideSharingOffers(rideId = id)

    /** An app deep link ([uri]) to the main-screen destination [routeName], with the link's [token]. */
    data class DeepLink(val uri: String, val routeName: String?, val token: String?) : UiEvent()
}
