/*
 * Wraps many composable bodies behind one class. model picks the branch, and state is cast to the
 * type that branch expects. resId serves as a drawable id in the icon branch and as a global item
 * index in the three lazy-scroll branches. The secondary constructor fixes model to 16, the
 * clickable icon case.
 */
package app.fragment4

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import app.account4.MspViewModel
import app.activity.VehicleInfo
import app.base.ComposableLambda
import app.booking10.BookingCreationFragment
import app.bookingcancel.BookingCancelFragment
import app.components.renderMonthHeader
import app.components.renderSpendingsRow
import app.components.resolveColor
import androidx.compose.material.Icon
import app.flow.StateHolder
import forgotpassword.ScreenContent
import app.fragment6.UpgradeDialogFragment
import app.gridscroll.GridItemScope
import app.gridscroll.GridScrollHolder
import app.layoutscroll.LayoutItemScope
import app.layoutscroll.LayoutScrollHolder
import app.listscroll.ListScrollHolder
import app.model.PointsTransactionWrapper
import app.model.ProductPropertySectionDataHolder
import booking.viewdata.TspSectionData
import news.ui.NewsFragment
import app.panel.PanelModel
import app.parking.parkingDetails
import app.privacy.PrivacyScreen
import app.purchase.DateRequest
import app.repository.ProvideRepository
import app.resources.painterResource
import app.screen.PanelContent
import app.screen.ScreenState
import app.sections.BookingInfoSection
import app.sections.TspHeader
import app.navigation.StateUpdateAction
import app.ticket.ui2.TicketHeaderUi
import app.ticketdetails.AuthorizationCard
import app.ticketdetails.AuthorizationList
import app.ticketdetails.PriceRow
import app.trip.ui.WaypointTimeDetailsUi
import app.ui.common.ActionScheduler
import app.waypoint.showWaypointLabel
import com.quavatra.android.fluidhub.R
import com.quavatra.android.fluidhub.ui.feature.ridesharing.edit_ride.EditRideActivity
import com.quavatra.android.fluidhub.ui.feature.route.detail.RouteDetailActivity
import com.quavatra.biz.api.msc.model.LabeledPrice
import com.quavatra.biz.api.msc.model.Parking
import com.quavatra.biz.api.msc.model.Price
import com.quavatra.biz.api.msc.model.ProductTicketAuthorization
import com.quavatra.biz.api.msc.model.ProductTicketDetails
import com.quavatra.biz.api.msc.model.Vehicle
import com.google.android.gms.common.api.internal.j
import com.google.firebase.messaging.v

/**
 * If state's runtime type does not match the branch chosen by model, the cast throws
 * ClassCastException.
 */
class ComposeContentWrapper(private val resId: Int, private val model: Int, private val state: Any?) {
    /**
     * Used for the icon branch: resId names the drawable, and the holder is what a click updates.
     */
    constructor(resId: Int, state: StateHolder) : this(resId, 16, state)

    // Renders the content selected by [model] for the held state
    @Composable
    fun Render() {
        // Values 0 to 28 each select their own branch. Any other value, including a negative one,
        // falls to the last branch, which casts state to TicketHeaderUi.
        when (model) {
            0 -> (state as LocationDetailFragment).ScreenContent()
            1 -> (state as RouteDetailActivity).RouteDetailContent()
            2 -> showWaypointLabel(state as WaypointTimeDetailsUi)
            3 -> parkingDetails(state as Parking)
            4 -> (state as UpgradeDialogFragment).ScreenContent()
            5 -> {
                val holder = state as ListScrollHolder
                // Finds the interval holding the index and renders its item at the local position
                val interval = holder.content.intervals.get(resId)
                // The global index is converted to a position inside its interval. For example,
                // resId 7 in an interval whose startIndex is 5 renders item 2 of that interval.
                val idx = resId - interval.startIndex
                interval.value.item(holder.itemScope, idx)
            }
            // This uses the same interval lookup as the list case, but renders with the shared
            // GridItemScope object instead of a scope taken from the holder.
            6 -> {
                val holder = state as GridScrollHolder
                val interval = holder.content.intervals.get(resId)
                val idx = resId - interval.startIndex
                interval.value.item(GridItemScope, idx)
            }
            7 -> ProvideRepository(state as ComposableLambda)
            8 -> renderMonthHeader(state as PointsTransactionWrapper)
            9 -> BookingInfoSection(state as ProductPropertySectionDataHolder)
            10 -> TspHeader(state as TspSectionData)
            11 -> (state as NewsFragment).Content()
            12 -> {
                // This uses the same interval lookup again, rendering with the shared
                // LayoutItemScope object.
                val holder = state as LayoutScrollHolder
                val interval = holder.content.intervals.get(resId)
                val idx = resId - interval.startIndex
                interval.value.item(LayoutItemScope, idx)
            }
            13 -> (state as ScreenContent).ScreenBody()
            14 -> PanelContent(state as PanelModel)
            15 -> (state as ScreenState).ViewContent()
            16 -> {
                // remember keeps one StateUpdateAction across recompositions, so the clickable
                // modifier gets a stable lambda built from the state seen on first composition.
                val onClick = remember { StateUpdateAction(state as StateHolder) }
                // The icon has no content description and is tinted with the error text color.
                Icon(
                    painterResource(resId),
                    null as String?,
                    Modifier.clickable(onClick = onClick),
                    resolveColor(R.color.error_text)
                )
            }
            17 -> (state as ComposeView).Content()
            18 -> (state as BookingCancelFragment).ScreenBody()
            19 -> (state as BookingCreationFragment).ScreenContent()
            20 -> j(state as Price)
            21 -> AuthorizationCard(state as ProductTicketAuthorization)
            22 -> AuthorizationList(state as ProductTicketDetails)
            23 -> PrivacyScreen(state as MspViewModel)
            24 -> (state as EditRideActivity).EditRideScreen()
            25 -> v(state as DateRequest)
            26 -> PriceRow(state as LabeledPrice)
            27 -> (state as ActionScheduler).ViewContent()
            28 -> VehicleInfo(state as Vehicle)
            else -> renderSpendingsRow(state as TicketHeaderUi)
        }
    }
}
