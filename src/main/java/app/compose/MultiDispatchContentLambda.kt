/*
 * Replays one of thirty composable calls on a single stored payload, with mode picking the callee.
 * Every branch casts payload to the one type its callee takes, so a mode paired with a payload of
 * another type throws ClassCastException when invoked. Some modes call a method on the payload
 * itself, such as a fragment's Content or a state holder's Render. The others call a free or
 * object function that takes the payload as data, such as a card, a row or a chart.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.compose

import androidx.compose.runtime.Composer
import app.activity.ApiResponseHolder
import app.duration.ParcelableValue
import app.booking.data.BookingDetail
import app.booking.detail.BookingDetailContent
import app.nearby.routesort.RouteSortSettingsFragment
import app.map.geometry.MapShape
import app.ui.common.UiHelpersKt
import app.ui.common2.AppUiUtils
import app.ui.support.ScreenHelpers
import app.compose.util.ComposeUtilKt
import app.compose.util.TransitUiKt
import app.ui.compose9.ComposeBottomSheetFragment
import app.booking.ui.BookingUtilsKt
import app.booking.summary.BookingCard
import app.booking5.ItemSectionData
import app.booking5.VehicleSectionData
import app.charging.ChargingUiKt
import app.connection.ConnectionStatus
import app.hilt.FieldDialogFragment
import app.lambdas2.ProductDetailsComposeFragment
import app.newsfeed.ProfileGreet
import app.newsfeed.ProfileHeaderItem
import app.pager.PageData
import app.pager.PageViews
import app.parking.FeatureList
import app.parking2.StopParkingSheet
import app.rental.ui.BluetoothLockFragment
import app.ui.compose.LoadedProductListState
import app.ui.compose.ProductListContent
import chart.BarChartData
import chart.FormattedMarkerData
import com.quavatra.biz.api.msc.model.Driver
import com.quavatra.biz.api.msc.model.JourneyPoint
import com.quavatra.biz.api.msc.model.ParkingFeature
import com.quavatra.biz.api.msc.model.ParkingType
import com.quavatra.biz.api.msc.model.PaymentOption
import com.quavatra.biz.api.msc.model.Product
import com.quavatra.biz.api.msc.model.Situation
import androidx.compose.runtime.updateChangedFlags

internal class MultiDispatchContentLambda(
    private val mode: Int,
    private val changedFlags: Int,
    private val payload: Any?
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // Computed once for all branches: changedFlags with bit 1 set, then passed through
        // updateChangedFlags. The p2 given by the caller is never read.
        val n = updateChangedFlags(changedFlags or 1)
        when (mode) {
            // Modes 0, 2, 9, 10, 13, 19, 22, 23, 27 and 28 call a member of the payload and pass
            // the flags before the composer. Every other branch passes the payload, then the
            // composer, then the flags.
            0 -> (payload as ComposeActivity).Content(n, p1)
            1 -> UiHelpersKt.EventTitle(payload as BookingCard, p1, n)
            2 -> (payload as RouteSortSettingsFragment).ScreenContent(n, p1)
            3 -> ComposeUtilKt.styledText(payload as MapShape, p1, n)
            4 -> ChargingUiKt.SituationCard(payload as Situation, p1, n)
            5 -> UiHelpersKt.EnergyBarChart(payload as BarChartData, p1, n)
            6 -> UiHelpersKt.DetailsCard(payload as FormattedMarkerData, p1, n)
            7 -> BookingUtilsKt.ProductDescriptionSection(payload as Product, p1, n)
            8 -> UiHelpersKt.DriverInfo(payload as Driver, p1, n)
            9 -> (payload as ProductListContent).Render(n, p1)
            10 -> (payload as LoadedProductListState).Render(n, p1)
            11 -> ComposeUtilKt.mediaListItem(payload as ProfileGreet, p1, n)
            12 -> TransitUiKt.ListItemRow(payload as ProfileHeaderItem, p1, n)
            13 -> (payload as FieldDialogFragment).Content(n, p1)
            14 -> FeatureList.ParkingFeatureItem(payload as ParkingFeature, p1, n)
            // Only mode 15 casts to a nullable type, so a null payload reaches CountItem. In every
            // other mode a null payload fails its cast.
            15 -> FeatureList.CountItem(payload as Int?, p1, n)
            16 -> FeatureList.ParkingTypeItem(payload as ParkingType, p1, n)
            17 -> FeatureList.PaymentOptionItem(payload as PaymentOption, p1, n)
            18 -> PageViews.PageView(payload as PageData, p1, n)
            19 -> (payload as ProductDetailsComposeFragment).DetailsContent(n, p1)
            20 -> AppUiUtils.OptionalTextSection(payload as ItemSectionData, p1, n)
            21 -> AppUiUtils.ProductCard(payload as VehicleSectionData, p1, n)
            22 -> (payload as BluetoothLockFragment).SheetContent(n, p1)
            23 -> (payload as StopParkingSheet).Content(n, p1)
            24 -> io.sentry.config.a_2.g(payload as ConnectionStatus, p1, n)
            25 -> ScreenHelpers.JourneyPointRow(payload as JourneyPoint, p1, n)
            26 -> android.support.v4.media.session.a_2.g(payload as ParcelableValue, p1, n)
            27 -> (payload as ComposeBottomSheetFragment).Content(n, p1)
            // Any mode above 28, and any negative mode, falls to the else branch and draws
            // BookingDetailContent.DetailSection.
            28 -> (payload as ApiResponseHolder).Render(n, p1)
            else -> BookingDetailContent.DetailSection(payload as BookingDetail, p1, n)
        }
    }
}
