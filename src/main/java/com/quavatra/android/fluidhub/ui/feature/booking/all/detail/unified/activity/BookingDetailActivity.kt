/*
 * Hosts the booking detail screen: a trip map, two search app bars, floating buttons and a
 * scrolling panel, driven by a BookingDetailViewModel. The booking id comes from the launching
 * intent and is loaded on every resume. A state collector keeps the latest booking data for
 * reloads after a cancel result or a toggle event. The shown screen is derived from the fragment
 * back stack; showScreen sets view visibility and delegates headers, actions and map focus to
 * applyScreenConfig. UI events from child sheets and cards route through navigateTo.
 */
package com.quavatra.android.fluidhub.ui.feature.booking.all.detail.unified.activity

import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.booking4.BaseScreenActivity
import app.booking4.BookingDetailCallback
import app.booking4.BookingDetailClickListener
import app.booking4.BookingDetailHandler
import app.booking4.BookingDetailViewModel
import app.booking4.ScreenKind
import app.fragment4.ActivityListener
import app.fragment4.LocationDetailFragment
import app.location.LocationHolder
import app.map5.TripMapFragment
import app.navigation.currentBackStackName
import app.parking2.StopParkingSheet
import app.rental.ui.BluetoothLockFragment
import app.rental.ui.UiEventHandler
import app.repository.ViewHelpers as UiHelpers
import app.toolbar.ActionType
import app.toolbar.ToolbarAction
import app.ui.binding2.BookingDetailsBinding
import app.ui.event.Share
import app.ui.event.Toggle
import app.ui.event.OpenRoute
import android.content.Intent
import com.quavatra.android.fluidhub.ui.feature.nearby.route.details.TripDetailActivity
import app.ui.event.UiEvent
import ui.state.BaseViewModel
import ui.state.DeferredViewModelInitialization
import com.quavatra.android.fluidhub.R
import com.quavatra.android.fluidhub.common.config.isMapTrafficLayerConfigured
import com.quavatra.android.fluidhub.ui.legacy.ui.search.root.appbar.SearchTabAppBar
import com.quavatra.biz.api.msc.model.BookingData
import com.quavatra.biz.api.msc.model.ProductType
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class BookingDetailActivity : BaseScreenActivity(0), ActivityListener, UiEventHandler {
    /** The screen's data binding, typed (BaseBindingActivity keeps it as ViewDataBinding). */
    val screen: BookingDetailsBinding
        get() = binding as BookingDetailsBinding


    /**
     * This is null until a map fragment is assigned; every map call in this class goes through ?.,
     * so nothing happens without one.
     */
    var mapController: TripMapFragment? = null
    var bookingId: String? = null
    var bookingData: BookingData? = null
    /**
     * applyBottomSheetPadding does nothing while this is false.
     */
    var mapReady = false
    val viewModel: BookingDetailViewModel by viewModels<BookingDetailViewModel>().also {
        // The view model is initialized lazily once the screen resumes.
        pendingObservers.add(DeferredViewModelInitialization(it, BookingDetailHandler(this, 2)))
    }
    /**
     * Kept so that a later Toggle event can dismiss the last sheet opened by a Share event.
     */
    private var stopParkingSheet: StopParkingSheet? = null

    fun applyBottomSheetPadding() {
        // The padding equals the distance from the scroll view's top to the root's bottom. For
        // example, a root height of 2000px and a scroll top of 1200px give 800px, so the map's
        // usable area ends where the scroll view starts.
        if (mapReady) {
            mapController?.let { controller ->
                val bottomPadding = screen.bookingDetailsRoot.height - screen.nestedScrollView.top
                controller.map?.setPadding(0, 0, 0, bottomPadding)
            }
        }
    }

    override val layoutId: Int get() = R.layout.activity_booking_details

    /**
     * Hands the base activity this screen's view model as its config.
     */
    override val config: BaseViewModel get() = viewModel

    /** The icon cache, set by the activity's injector (app.base.ActivityInjector case 15). */
    lateinit var locationHelper: app.cache.IconCache

    fun currentScreen(): ScreenKind {
        // An empty back stack means the detail screen. Otherwise the top entry's name picks the
        // screen, and any unrecognized name also falls back to BOOKING_DETAIL.
        if (supportFragmentManager.backStackEntryCount == 0) return ScreenKind.BOOKING_DETAIL
        return when (currentBackStackName()) {
            "MapSettingsFragment" -> ScreenKind.MAP_SETTINGS
            "LocationDetail" -> ScreenKind.LOCATION_DETAIL
            else -> ScreenKind.BOOKING_DETAIL
        }
    }

    private fun getSearchAppBars(): List<SearchTabAppBar> = listOf(
        screen.bottomSheetAppBar,
        screen.searchTabAppBar
    )

    fun setTrafficLayerButtonVisible(visible: Boolean) {
        val fab = screen.floatingActionButton2
        // The traffic button appears only when the traffic layer is configured and the caller asks
        // for it; if either is false, the button is hidden.
        if (isMapTrafficLayerConfigured && visible) {
            UiHelpers.fadeIn(fab, false)
        } else {
            UiHelpers.fadeOut(fab, false)
        }
    }

    fun applyScreenConfig(screen: ScreenKind) {
        when (screen) {
            ScreenKind.BOOKING_DETAIL -> {
                // Both app bars get the bookings title and a refresh action with callback code 0,
                // rebuilt on each call to match what onCreate sets.
                getSearchAppBars().forEach {
                    it.updateHeader(titleRes = R.string.title_bookings)
                    it.setActionButtons(listOf(
                        ToolbarAction(
                            ActionType.REFRESH,
                            BookingDetailCallback(this, 0)
                        )
                    ))
                }
            }

            ScreenKind.MAP_SETTINGS -> {
                getSearchAppBars().forEach {
                    it.updateHeader(titleRes = R.string.map_settings_title)
                    // Null clears the action buttons on both bars while map settings are shown.
                    it.setActionButtons(null)
                }
            }

            ScreenKind.LOCATION_DETAIL -> {
                // The app bars are left unchanged here; only the map moves to the location held in
                // LocationHolder. Nothing happens when that location is null or no map controller
                // is set. runBlocking waits for showLocation to finish before returning.
                val location = LocationHolder.location
                if (location != null) {
                    runBlocking {
                        mapController?.showLocation(location)
                    }
                }
            }
        }
    }

    fun showScreen(screen: ScreenKind? = null) {
        // With no argument, the screen is derived from the back stack, and the method then runs
        // once more with that value.
        if (screen == null) {
            showScreen(currentScreen())
            return
        }
        when (screen) {
            ScreenKind.BOOKING_DETAIL -> {
                // Returning to the detail screen clears any selected map marker before
                // linearLayout4 is restored.
                mapController?.markerState?.clearSelection()
                UiHelpers.fadeIn(this.screen.linearLayout4, false)
                setTrafficLayerButtonVisible(true)
                applyScreenConfig(screen)
            }

            ScreenKind.MAP_SETTINGS -> {
                UiHelpers.fadeOut(this.screen.linearLayout4, false)
                setTrafficLayerButtonVisible(false)
                applyScreenConfig(screen)
            }

            ScreenKind.LOCATION_DETAIL -> {
                UiHelpers.fadeOut(this.screen.linearLayout4, false)
                setTrafficLayerButtonVisible(true)
                applyScreenConfig(screen)
            }
        }
    }

    override fun onAttachFragment(fragment: Fragment) {
        // Both fragment types get this activity as their listener so they can call back into it;
        // other fragments are left alone.
        when (fragment) {
            is LocationDetailFragment -> {
                fragment.activityListener = this
            }

            is BluetoothLockFragment -> {
                fragment.activityListener = this
            }

            else -> {}
        }
    }

    override fun onBackPressed() {
        // super handles the back press first, so showScreen() then derives the screen from the
        // updated back stack.
        super.onBackPressed()
        showScreen()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing bookingId extra calls finish(), but the rest of onCreate still runs. The
        // assignment inside let yields Unit, so finish() is skipped whenever the extra exists.
        intent.extras?.getString("bookingId")?.let { bookingId = it } ?: finish()
        with(screen) {
            // One refresh action with callback code 0 is shared by both app bars.
            val refreshAction = ToolbarAction(
                ActionType.REFRESH,
                BookingDetailCallback(this@BookingDetailActivity, 0)
            )
            searchTabAppBar.apply {
                hideBackButton()
                setBackAction(BookingDetailCallback(this@BookingDetailActivity, 1))
                updateHeader(titleRes = R.string.title_bookings)
                setActionButtons(listOf(refreshAction))
            }
            bottomSheetAppBar.apply {
                updateHeader(titleRes = R.string.title_bookings)
                setActionButtons(listOf(refreshAction))
            }
            floatingActionButton.setOnClickListener(BookingDetailClickListener(this@BookingDetailActivity, 0))
            // Each floating button gets its own BookingDetailClickListener code. The traffic
            // button's starting visibility follows the configuration flag.
            setTrafficLayerButtonVisible(true)
            floatingActionButton2.setOnClickListener(BookingDetailClickListener(this@BookingDetailActivity, 2))
            floatingActionButton3.setOnClickListener(BookingDetailClickListener(this@BookingDetailActivity, 1))
            // The go button starts hidden and uses callback code 3 on click.
            goButton.apply {
                UiHelpers.fadeOut(this, false)
                setButtonClickListener(BookingDetailCallback(this@BookingDetailActivity, 3))
            }
            lifecycleScope.launch {
                // Keeps bookingData current, so the cancel-result listener and Toggle events
                // reload the booking shown now rather than the one from launch.
                viewModel.states.collect { state ->
                    bookingData = state.bookingData
                }
            }
            // A result under cancel_result_key reloads the booking with false as the second
            // argument, unlike the true passed on resume. Before any state has arrived,
            // bookingData is null and nothing reloads.
            supportFragmentManager.setFragmentResultListener(
                "cancel_result_key",
                this@BookingDetailActivity
            ) { _, _ ->
                bookingData?.bookingId?.let { viewModel.loadBooking(it, false) }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The id is re-read from the intent and loaded with true on every resume, so returning to
        // the screen reloads the booking. A missing id finishes the activity instead.
        intent.extras?.getString("bookingId")?.let { bookingId = it } ?: finish()
        bookingId?.let { bookingId ->
            viewModel.loadBooking(bookingId, true)
        } ?: run {
            finish()
        }
    }

    override fun navigateTo(uiEvent: UiEvent) {
        when (uiEvent) {
            is Share -> {
                // The sheet receives the event's title as bookingId and, when non-null, its text
                // as doorId.
                stopParkingSheet = StopParkingSheet().apply {
                    arguments = Bundle().apply {
                        putString("bookingId", uiEvent.title)
                        uiEvent.text?.let {
                            putString("doorId", it)
                        }
                    }
                }
                stopParkingSheet?.show(
                    supportFragmentManager,
                    "StopParkingModalBottomSheetFragment"
                )
            }

            is Toggle -> {
                // The last shown sheet, if any, is dismissed. The booking reloads only when the
                // toggle is enabled.
                stopParkingSheet?.dismiss()
                if (uiEvent.enabled) {
                    bookingData?.bookingId?.let { viewModel.loadBooking(it, false) }
                }
            }

            // The booked trip's card: its trip detail, with the booking's trip and id (refreshable there).
            is OpenRoute -> startActivity(Intent(this, TripDetailActivity::class.java).putExtra("booking_id", uiEvent.route)
                .putParcelableArrayListExtra("trips_key", ArrayList(listOfNotNull(viewModel.messageState.value?.tripDto?.trip))))

            else -> super.navigateTo(uiEvent)
        }
    }

    companion object {
        /**
         * Holds seven product types: ROOM and ITEM alongside the vehicle, ride, on-demand vehicle,
         * parking and ride-sharing types.
         */
        val ROOM_AND_ITEM_TYPES = listOf(
            ProductType.VEHICLE,
            ProductType.RIDE,
            ProductType.VEHICLE_ON_DEMAND,
            ProductType.ROOM,
            ProductType.ITEM,
            ProductType.PARKING,
            ProductType.RIDE_SHARING
        )
    }
}
