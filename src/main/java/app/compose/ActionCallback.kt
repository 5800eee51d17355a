/*
 * Maps a fixed integer index to one preset value and passes it to a stored callback each time it
 * is invoked with no arguments, so one class can serve as many separate click handlers. The values
 * mix account destinations, time picker sides, image sources, logo actions, ride events, trip
 * classifications and plain false or null, so the callback takes Any? and must check the type
 * itself. Only index 23 does work besides forwarding a value.
 */
package app.compose

import app.actions.BookingScreen
import app.compose.logo.LogoAction
import app.geo.SituationSource
import app.payment4.TripType
import app.time.picker.TimePickerSide
import app.ui.event.Finish
import app.ui.event.Pause
import app.ui.event.Resume
import app.ui.event.RideSharingOffers
import app.ui.event.RideSharingProductList
import app.ui.event.RouteSearch
import app.ui.event.SearchAgentsList
import app.ui.event.Stop
import com.quavatra.biz.api.msc.model.TripClassification

/**
 * index is fixed at construction and picks the branch on every invoke; the instance keeps no other
 * state.
 */
class ActionCallback(private val index: Int, private val callback: (Any?) -> Unit) : Function0<Unit> {
    override fun invoke() {
        when (index) {
            0 -> callback(DepartureCollector.TOC)
            1 -> callback(DepartureCollector.LOGOUT)
            2 -> callback(DepartureCollector.MANAGE_ACCOUNT)
            3 -> callback(false)
            4 -> callback(TimePickerSide.START)
            5 -> callback(TimePickerSide.START)
            6 -> callback(TimePickerSide.END)
            7 -> callback(SituationSource.CAMERA)
            8 -> callback(SituationSource.GALLERY)
            9 -> callback(RouteSearch())
            10 -> callback(LogoAction.START_HERE)
            11 -> callback(LogoAction.GO_THERE)
            12 -> callback(LogoAction.FAVORITE)
            13 -> callback(Pause)
            14 -> callback(Resume)
            15 -> callback(SearchAgentsList(false))
            16 -> callback(RideSharingProductList(null))
            17 -> callback(Stop)
            18 -> callback(Finish)
            19 -> callback(RideSharingOffers())
            20 -> callback(TripClassification.PRIVATE)
            21 -> callback(TripClassification.COMMUTE)
            22 -> callback(TripClassification.BUSINESS)
            23 -> {
                // The callback receives the shared layerScope instance itself, and bookingDetail
                // is then rebuilt from that same instance's size, layoutDirection and density once
                // the callback returns.
                val screen = BookingScreen.layerScope
                callback(screen)
                // Recomputes the detail after the callback has updated the shared scope
                screen.bookingDetail = screen.detailSource.getBookingDetail(screen.size, screen.layoutDirection, screen.density)
            }
            24 -> callback(TripClassification.PRIVATE)
            25 -> callback(TripClassification.COMMUTE)
            26 -> callback(TripClassification.BUSINESS)
            27 -> callback(null)
            28 -> callback(null)
            else -> callback(TripType.ONE_WAY)
        }
    }
}
