/*
 * Dispatches one-argument callbacks for the booking detail screen, choosing by the kind fixed at
 * construction between forwarding UI events, wiring observers and rendering cards. A kind-2
 * instance receives the view model and subscribes fresh instances of kinds 3 to 6, so each later
 * emission lands in one of the rendering routines. Kinds 0 and 1 are created by the price card and
 * summary composables and pass events back to the view model. The rendering routines share the
 * activity's state: showBooking refreshes its bookingData and creates mapController once, and each
 * routine shows or hides cards on the activity's screen.
 */
package app.booking4

import android.os.Bundle
import androidx.compose.ui.platform.ViewCompositionStrategy
import app.booking6.BookingView
import app.booking5.ProductDetailsUIData
import app.booking3.getDestinationCoordinate
import app.booking3.getOriginCoordinate
import app.callback.ActivityCallback
import app.compose.PaddedContent
import app.core.AppContext
import app.location.toLatLng
import app.map.detail.BookingDetailDynamicFragment
import app.map.detail.MapConfig
import app.parking.card.ParkingCardData
import app.product.ProductSection
import app.transit.FunctionObserver
import app.ui.event.UiEvent
import app.ui.view.fadeIn
import app.ui.view.fadeOut
import ui.state.BaseViewModel
import com.quavatra.android.fluidhub.ui.feature.booking.all.detail.unified.activity.BookingDetailActivity
import com.quavatra.biz.api.msc.model.PriveRex
import com.quavatra.biz.api.msc.model.ProductType
import com.quavatra.biz.api.msc.model.Tsp
import com.quavatra.biz.api.msc.model.VehicleRentalState
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlin.jvm.internal.Lambda

/**
 * Extending Lambda with arity 1 and implementing (Any?) -> Unit lets one class serve as every
 * callback, with kind deciding the behaviour rather than separate subclasses.
 */
class BookingDetailHandler(
    @JvmField val activity: BookingDetailActivity,
    // Selects which callback this instance handles
    @JvmField val kind: Int
) : Lambda<Unit>(1), (Any?) -> Unit {

    /**
     * Kinds 0 and 1 both forward a UiEvent. Any kind above 5, including 6, falls to the
     * PriveRex branch. A value of the wrong type throws ClassCastException.
     */
    override fun invoke(value: Any?) {
        // Kinds below 0 also reach the else branch. Kinds 3 and 4 cast to nullable types and
        // accept null; for every other kind a null value makes the cast throw before any view is
        // touched.
        when (kind) {
            0 -> onNavigationTarget(value as UiEvent)
            1 -> onNavigationTarget(value as UiEvent)
            2 -> observeViewModel(value as BaseViewModel)
            3 -> showBooking(value as Tsp?)
            4 -> showProductSection(value as ProductSection?)
            5 -> showParkingCard(value as ParkingCardData)
            else -> showPriveRex(value as PriveRex)
        }
    }

    private fun onNavigationTarget(navigationTarget: UiEvent) {
        activity.viewModel.postNavigation(navigationTarget)
    }

    /**
     * Each LiveData gets a handler whose kind matches what it emits: tsp 3, productSection 4,
     * parkingCard 5, priveRex 6. Observers follow the activity lifecycle.
     */
    private fun observeViewModel(vm: BaseViewModel) {
        // The downcast throws if a different BaseViewModel subclass arrives. Each call registers
        // four new observer objects, so delivering the view model twice would make each of the
        // four sources render twice per emission.
        val viewModel = vm as BookingDetailViewModel
        viewModel.supportState.observe(activity, FunctionObserver(2, BookingDetailHandler(activity, 3)))
        viewModel.refreshState.observe(activity, FunctionObserver(2, BookingDetailHandler(activity, 4)))
        viewModel.navigationState.observe(activity, FunctionObserver(2, BookingDetailHandler(activity, 5)))
        viewModel.priceState.observe(activity, FunctionObserver(2, BookingDetailHandler(activity, 6)))
    }

    private fun showBooking(tsp: Tsp?) {
        activity.apply {
            // Copied on each emission so the map, bottom sheet, fragment and card sections below
            // read one snapshot; the tsp argument itself is used only for the route colour and the
            // summary.
            this.bookingData = this.viewModel.bookingData

            // Map
            this.bookingData?.let {
                // Only RIDE bookings get a route, and the safe call on mapController skips drawing
                // while no map controller exists.
                if (it.booking?.priveRex?.productType == ProductType.RIDE) {
                    this.bookingData?.let { data ->
                        val points = arrayOf(
                            data.getOriginCoordinate()?.toLatLng(),
                            data.getDestinationCoordinate()?.toLatLng()
                        )
                        // Both ends must resolve: with an origin but no destination, all() is
                        // false and nothing is drawn. Passing this check guarantees filterNotNull
                        // yields exactly two points, so indices 0 and 1 are valid.
                        if (points.all { point -> point != null }) {
                            points.filterNotNull().also { latLngs ->
                                val originMarker = latLngs[0]
                                val destinationMarker = latLngs[1]
                                mapController?.addPolyLine(
                                    originMarker,
                                    destinationMarker,
                                    // Fallback route colour
                                    tsp?.color ?: AppContext.context.getString(2131035124)
                                )
                            }
                        }
                    }
                }
            }

            // Booking data
            bookingData.also { data ->
                screen.cardView3.also { card ->
                    if (data != null) {
                        // TICKET and PARKING bookings never show the summary card; other types
                        // rebuild it with the current tsp on each emission, and missing booking
                        // data hides it.
                        if (
                            listOf(
                                ProductType.TICKET,
                                ProductType.PARKING
                            ).contains(data.booking.priveRex.productType)
                        ) {
                            card.fadeOut(false)
                        } else {
                            (screen.composeView3).apply {
                                // setContent replaces the previous composition in this view, and
                                // the strategy disposes it once the view leaves the window, so
                                // repeated emissions do not pile up compositions.
                                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool)
                                setContent { PaddedContent { BookingDetailsContent(data, tsp, activity) } }
                            }
                            card.fadeIn(false)
                        }
                    } else {
                        card.fadeOut(false)
                    }
                }
            }

            // Bottom sheet
            BottomSheetBehavior.from(screen.nestedScrollView).also { behavior ->
                if (!BookingDetailActivity.ROOM_AND_ITEM_TYPES.contains(bookingData?.booking?.priveRex?.productType)) {
                    // Product types outside ROOM_AND_ITEM_TYPES get a fully expanded sheet that
                    // cannot be dragged, with the floating button hidden and the search app bar
                    // shown.
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    behavior.isDraggable = false
                    screen.bookingDetailsAppBar.setExpanded(true)
                    screen.floatingActionButton3.fadeOut(false)
                    screen.searchTabAppBar.fadeIn(false)
                } else {
                    // Half expanded uses halfExpandedRatio, so with 0.65 the sheet covers 65
                    // percent of the parent height; the ratio below is set on every emission
                    // whichever branch ran.
                    behavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED
                }
                behavior.isGestureInsetBottomIgnored = true
                behavior.halfExpandedRatio = 0.65f
            }

            // Fragment container
            if (BookingDetailActivity.ROOM_AND_ITEM_TYPES.contains(bookingData?.booking?.priveRex?.productType) && mapController == null) {
                // The mapController check makes this run once: the new fragment is stored as
                // mapController inside this block, so later emissions skip it.
                supportFragmentManager.beginTransaction().also { transaction ->
                    val containerId = screen.bookingDetailsFloatingContainer.id
                    BookingDetailDynamicFragment().also { fragment ->
                        fragment.arguments = Bundle().apply {
                            putParcelable(
                                "extra_config",
                                app.map5.mapConfigFor(
                                    MapConfig(
                                        bookingData?.bookingId,
                                        bookingData?.booking?.priveRex?.returnLocationsAvailable
                                    )
                                )
                            )
                        }
                        // Set before commit, so the field is non-null at once while the fragment's
                        // map is not yet ready; mapReady stays false and bottom sheet padding
                        // waits until the callback below fires.
                        this.mapController = fragment
                        fragment.markerState.onMapReady = { mapReady = true; applyBottomSheetPadding() }
                        fragment.placeState.listener = ActivityCallback(activity, 22)
                        transaction.add(containerId, fragment)
                    }
                    // commit schedules the transaction, so the fragment is attached on a later
                    // main-thread pass, not during this call.
                    transaction.commit()
                }
            }

            // Room details
            screen.cardView7.also { card ->
                if (bookingData?.booking?.priveRex?.productType == ProductType.ROOM) {
                    // Reaching here implies priveRex is non-null, so the let always runs; inside
                    // the inner let, it refers to roomDetails, and a missing roomDetails gives
                    // RoomBooking a null times value.
                    bookingData?.booking?.priveRex?.let {
                        RoomBooking(
                            it.name,
                            it.roomDetails?.let {
                                RoomTimes(
                                    bookingEndTime = it.bookingEndTime,
                                    bookingStartTime = it.bookingStartTime,
                                    location = it.location,
                                    address = it.address
                                )
                            }
                        ).also { bookingView ->
                            screen.composeView7.apply {
                                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool)
                                setContent { InfoMessage(bookingView) }
                            }
                            card.fadeIn(false)
                        }
                    }
                } else {
                    card.fadeOut(false)
                }
            }

            // Vehicle on demand
            screen.cardView4.also { card ->
                val data = bookingData
                // Copied into locals so the null checks below smart-cast data and product for the
                // composable lambda, which the activity's mutable bookingData property would not
                // allow.
                val product = data?.booking?.priveRex
                val operations = product?.availableOperations
                // Shows the card for a VEHICLE_ON_DEMAND product whose rental state is absent,
                // PAUSED, RESERVED or IN_USE and that has at least one of lock, unlock or return
                // enabled; for example IN_USE with only return enabled shows it, while RESERVED
                // with all three disabled hides it.
                if (
                    data != null && product != null &&
                    product.productType == ProductType.VEHICLE_ON_DEMAND &&
                    listOf(
                        null,
                        VehicleRentalState.PAUSED,
                        VehicleRentalState.RESERVED,
                        VehicleRentalState.IN_USE
                    ).contains(product.vehicleOnDemandDetails?.rentalState) &&
                    (operations?.lock?.enabled == true ||
                        operations?.unlock?.enabled == true ||
                        operations?.`return`?.enabled == true)
                ) {
                    screen.composeView4.apply {
                        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool)
                        setContent { VehicleOnDemandContent(1, activity, product, data).invoke() }
                    }
                    card.fadeIn(false)
                } else {
                    card.fadeOut(false)
                }
            }
        }
    }

    /**
     * A null section hides the card; any non-null section recomposes it in place.
     */
    private fun showProductSection(section: ProductSection?) {
        // Product section
        activity.screen.cardView6.also { card ->
            if (section != null) {
                (activity.screen.composeView6).apply {
                    setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool)
                    setContent { ProductDetailsSection(section) }
                }
                card.fadeIn(false)
            } else {
                card.fadeOut(false)
            }
        }
    }

    /**
     * This routine only fades the parking card in; the kind-5 cast rejects null, so no emission
     * through this handler hides it.
     */
    private fun showParkingCard(parkingCard: ParkingCardData) {
        this.activity.apply {
            (screen.composeView2).apply {
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool)
                setContent { ParkingDoorContent(activity, parkingCard, 1).invoke() }
            }
            screen.cardView2.fadeIn(false)
        }
    }

    private fun showPriveRex(priveRex: PriveRex) {
        // Only ITEM products render; for any other type both cards are left as they were.
        if (priveRex.productType == ProductType.ITEM) {
            activity.screen.cardView5.also {
                (activity.screen.composeView5).apply {
                    setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool)
                    setContent {
                        // cardView5 receives ProductContent, which shows PriveRexDetails alone,
                        // while cardView below gets the price card with its event handler.
                        PaddedContent { ProductContent(priveRex) }
                    }
                }
                it.fadeIn(false)
            }
            activity.screen.cardView.also {
                activity.screen.composeView.apply {
                    setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool)
                    setContent {
                        // PriveRexContent hands PriceCard a kind-0 handler, so events from that
                        // card return through invoke to postNavigation.
                        PaddedContent { PriveRexContent(priveRex, activity) }
                    }
                }
                it.fadeIn(false)
            }
        }
    }
}
