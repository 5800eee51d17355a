/*
 * Hosts trip details: a pager of trips inside a bottom sheet over a map fragment, plus
 * map-settings and situation-detail screens chosen by the floating buttons or by the back stack.
 * onCreate clears two temporary blocklists and reads trips, a start index and an optional booking
 * id into the view model. It then configures the app bar for booking or paging mode and builds the
 * pager, map and bottom sheet. showScreen switches the pager, traffic button and app bar and
 * reloads summaries. tripIndex drives the title, next/previous paging and fitMapToTrip, which
 * redraws the chosen trip on the map.
 */
package com.quavatra.android.fluidhub.ui.feature.nearby.route.details

import android.os.Bundle
import androidx.activity.viewModels
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.booking4.BaseScreenActivity
import com.google.android.gms.maps.model.LatLngBounds
import cache.resolveRawKey
import com.quavatra.android.fluidhub.R
import com.quavatra.android.fluidhub.common.config.isRouteDetailMapTrafficLayerConfigured
import com.quavatra.biz.api.msc.model.Trip
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.map5.mapConfigFor
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding3.TripDetailBinding
import details.TripScreen
import app.trip3.TripViewModel
import app.trip3.TripDetailObserver
import app.billing.result.SearchType
import extensions.dpToPx
import extensions.fadeIn
import extensions.fadeOut
import app.trip.points.buildTripPoints
import app.cache.IconCache
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.authorization.images.TripPageChangeListener
import app.availability3.AppResources
import app.map5.SituationMarkerUpdater2
import map.TripMapConfig
import app.map5.TripMapFragment
import app.situations.SituationMarkerIcons
import app.geo.SituationDto
import navigation.currentBackStackName
import app.trip4.TripContentPagerAdapter
import app.favorites.TspAreaRepository
import app.booking4.TripDetailSheetListener
import app.situation.detail.SituationDetailFragment
import situation.SituationDetailHost
import ui.state.BaseViewModel
import ui.state.DeferredViewModelInitialization

/**
 * Shows trip details:
 * - horizontal pager with the trips
 * - map
 * - situation details
 */
@AndroidEntryPoint
class TripDetailActivity : BaseScreenActivity(11),
    SituationDetailHost {

    @get:LayoutRes
    override val layoutId: Int
        get() = R.layout.trip_detail_activity

    private val viewModel: TripViewModel by viewModels<TripViewModel>().also {
        // The observers are wired only when the deferred initialization fires, not at construction.
        deferredViewModelInitializations.add(DeferredViewModelInitialization(it) { tripViewModel ->
            TripDetailObserver(this, 0)(tripViewModel)
        })
    }

    override val config: BaseViewModel? get() = viewModel

    /** The screen's view model (TripPageChangeListener selects the paged trip through it). */
    val tripViewModel: TripViewModel get() = viewModel

    @Inject
    lateinit var settingsProvider: TspAreaRepository

    @Inject
    lateinit var bitmapProvider: IconCache

    /**
     * Re-applied to the map's selected marker whenever the pager screen is shown; nothing is drawn
     * while it is null.
     */
    var selectedSituation: SituationDto? = null

    /**
     * adjustMapPadding leaves the map padding alone until onCreate sets this, after the bottom
     * sheet exists.
     */
    private var bottomSheetVisible = false
    private var trips: List<Trip>? = null
    var pagerAdapter: TripContentPagerAdapter? = null
    var mapFragment: TripMapFragment? = null
    /**
     * Index into trips of the trip on screen; walkThroughTrips only moves it between 0 and the
     * last index.
     */
    @JvmField var tripIndex: Int = DEFAULT_INDEX

    val tripTitle: String
        get() {
            val trips = trips
            // Formats the 1-based position and the trip count: index 1 of three trips passes 2 and
            // 3, and a null list counts as 0. The !! throws if AppResources has no resources.
            return AppResources.resources!!.getString(R.string.booking_trip_of, tripIndex + 1, trips?.size ?: 0)
        }

    fun updateTrafficFab(trafficLayerVisible: Boolean) {
        // The right button shows only when the traffic layer is configured for route details and
        // the caller asks for it; MAP_SETTINGS passes false and so always hides it.
        val trafficLayerVisibleFlag = isRouteDetailMapTrafficLayerConfigured && trafficLayerVisible
        (binding as TripDetailBinding).fabRight.apply {
            if (trafficLayerVisibleFlag)
                fadeIn(false)
            else
                fadeOut(false)
        }
    }

    fun showScreen(screen: TripScreen?) {
        // A null screen means the UI should follow the back stack, as it does after a back press;
        // entries other than the two names below leave it unchanged.
        if (screen == null) {
            // displays the currently visible screen from back stack
            if (supportFragmentManager.backStackEntryCount > 0) {
                when (currentBackStackName) {
                    "situationFragment" -> {
                        showScreen(TripScreen.SITUATION_DETAIL)
                    }

                    "MapSettingsFragment" -> {
                        showScreen(TripScreen.MAP_SETTINGS)
                    }
                }
            } else {
                // With an empty back stack the pager screen is shown, which already re-applies the
                // situation marker, and the block below applies it once more.
                showScreen(TripScreen.TRIP_PAGER)
                mapFragment?.let { mapFragment ->
                    val situation = selectedSituation
                    val pinItemProvider = mapFragment.context?.let { context ->
                        SituationMarkerIcons(context)
                    }
                    if (pinItemProvider != null) {
                        val situationLayer = mapFragment.markerState.selectedMarker
                        val updater = SituationMarkerUpdater2(pinItemProvider, 0)
                        if (situation != null && situationLayer != null) {
                            updater.invoke(situation, situationLayer)
                        }
                    }
                }
            }
            return
        }
        when (screen) {
            TripScreen.TRIP_PAGER -> {
                (binding as TripDetailBinding).pager.fadeIn(false)
                updateTrafficFab(true)
                (binding as TripDetailBinding).appBar.showScreen(TripScreen.TRIP_PAGER)
                mapFragment?.let { mapFragment ->
                    val situation = selectedSituation
                    val pinItemProvider = mapFragment.context?.let { context ->
                        SituationMarkerIcons(context)
                    }
                    // The marker is updated only when the fragment has a context for the icons, a
                    // situation is selected and the map has a selected marker; otherwise nothing
                    // changes.
                    if (pinItemProvider != null) {
                        val situationLayer = mapFragment.markerState.selectedMarker
                        val updater = SituationMarkerUpdater2(pinItemProvider, 0)
                        if (situation != null && situationLayer != null) {
                            updater.invoke(situation, situationLayer)
                        }
                    }
                }
                // Only the pager screen loads summaries with true, and the other two screens pass
                // false. viewModelScope ties the load to the view model, so it is cancelled when
                // the view model is cleared rather than when the activity is recreated.
                viewModel.viewModelScope.launch() {
                    viewModel.loadSummaries(true)
                }
            }

            TripScreen.MAP_SETTINGS -> {
                updateTrafficFab(false)
                (binding as TripDetailBinding).pager.fadeOut(false)
                (binding as TripDetailBinding).appBar.showScreen(TripScreen.MAP_SETTINGS)
                viewModel.viewModelScope.launch() {
                    viewModel.loadSummaries(false)
                }
            }

            // Hides the pager but keeps the traffic button, still subject to the configuration
            // flag.
            TripScreen.SITUATION_DETAIL -> {
                (binding as TripDetailBinding).pager.fadeOut(false)
                updateTrafficFab(true)
                (binding as TripDetailBinding).appBar.showScreen(TripScreen.SITUATION_DETAIL)
                viewModel.viewModelScope.launch() {
                    viewModel.loadSummaries(false)
                }
            }
        }
    }

    /**
     * Restored fragments are attached again after recreation, so each SituationDetailFragment gets
     * this activity as its listener whenever it attaches.
     */
    override fun onAttachFragment(fragment: Fragment) {
        if (fragment is SituationDetailFragment) {
            fragment.listener = this
        }
    }

    /**
     * super pops the top back-stack entry or finishes; showScreen(null) then matches the UI to the
     * entry now on top. The app bar's navigation button also routes here.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        showScreen(null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // clear ephemeral preferences for comparing blocked and allowed TSP pins
        settingsProvider.run {
            // These are cleared on every creation, recreation included, so blocklist entries saved
            // by an earlier instance do not carry over.
            saveBlocklist(SearchType.TMP_TRIP_DETAIL_PINS, emptySet())
            saveBlocklist(SearchType.TMP_TRIP_DETAIL_OPERATING_AREA, emptySet())
        }

        // parse intent extras
        trips = intent.extras?.get("trips_key")?.resolveRawKey<List<Trip>>()
        // getInt falls back to DEFAULT_INDEX when the key is missing, and the elvis covers a
        // missing extras bundle.
        tripIndex = intent.extras?.getInt("trip_pos", DEFAULT_INDEX) ?: DEFAULT_INDEX
        val bookingId = intent.extras?.getString("booking_id", null)
        val bookingIdFlag = bookingId != null
        viewModel.loadTrip(bookingId, trips)

        // detail app bar
        (binding as TripDetailBinding).appBar.run {
            // A booking id switches the app bar to refresh mode. The indicator shows only if the
            // first trip supports updates, and stays hidden when there are no trips.
            if (bookingIdFlag) {
                // booking key available. show refresh button and hide action buttons
                configure(
                    onNavigationClick = this@TripDetailActivity::onBackPressed,
                    titleResId = R.string.booking_title,
                    showRefresh = true,
                    onRefresh = viewModel::refreshTrip,
                    indicatorVisible = trips?.firstOrNull()?.updateSupported ?: false
                )
            } else {
                // no booking id available. hide refresh button and show action buttons
                configure(
                    onNavigationClick = this@TripDetailActivity::onBackPressed,
                    titleResId = R.string.booking_trip_details,
                    indicatorText = tripTitle,
                    onPagerNextClick = this@TripDetailActivity::onNextClick,
                    onPagerPreviousClick = this@TripDetailActivity::onPreviousClick
                )
            }
        }

        // pages
        pagerAdapter = TripContentPagerAdapter(supportFragmentManager)
        with((binding as TripDetailBinding)) {
            pager.adapter = pagerAdapter
            pager.addOnPageChangeListener(TripPageChangeListener(this@TripDetailActivity, 1))
        }

        // map
        val f = supportFragmentManager
        // Looked up only on recreation, when the old map fragment has already been re-added;
        // creating and adding another would put two maps in the container.
        val restoredMapFragment = savedInstanceState?.let {
            f.findFragmentById((binding as TripDetailBinding).fragmentContainer.id) as? TripMapFragment
        }
        val mapFragment = restoredMapFragment ?: TripMapFragment()
        if (restoredMapFragment == null) mapFragment.arguments =
            Bundle().apply { putParcelable("extra_config", mapConfigFor(TripMapConfig)) }
        this.mapFragment = mapFragment
        // The trip is fitted again once the map fragment has its map.
        mapFragment.markerState.onMapReady = { fitMapToTrip(this) }
        if (restoredMapFragment == null) f.beginTransaction()
            .add((binding as TripDetailBinding).fragmentContainer.id, mapFragment, null).commit()

        // bottom sheet
        val screenHeight = resources.displayMetrics.heightPixels
        (binding as TripDetailBinding).fragmentContainer.layoutParams.height = screenHeight - (screenHeight * 0.6).toInt()
        // The sheet peeks 60% of the screen and the map container gets the other 40%: on a 2000 px
        // tall screen the container is 2000 - 1200 = 800 px and the peek is 1200 px.
        val peekHeight = (resources.displayMetrics.heightPixels * 0.6).toInt()
        val bottomSheet = BottomSheetBehavior.from((binding as TripDetailBinding).contentLayout).apply {
            setPeekHeight(peekHeight)
        }
        val bottomSheetCallback = TripDetailSheetListener(this, bottomSheet)
        bottomSheet.setBottomSheetCallback(bottomSheetCallback)
        bottomSheetVisible = true

        // FABs
        (binding as TripDetailBinding).fabCenter.setOnClickListener{ onClickScoreFab() }
        (binding as TripDetailBinding).fabLeft.setOnClickListener{ onClickRouteFab() }
        updateTrafficFab(true)
        (binding as TripDetailBinding).fabRight.setOnClickListener{ onClickTrafficFab() }
    }

    private fun onNextClick() {
        walkThroughTrips(true)
    }

    private fun onPreviousClick() {
        walkThroughTrips(false)
    }

    private fun onClickScoreFab() {
        showScreen(TripScreen.TRIP_PAGER)
    }

    private fun onClickRouteFab() {
        showScreen(TripScreen.MAP_SETTINGS)
    }

    private fun onClickTrafficFab() {
        showScreen(TripScreen.SITUATION_DETAIL)
    }

    /**
     * Moves one step without wrapping. With three trips, next from index 2 and previous from 0
     * leave the index unchanged. When trips is null the upper bound falls back to 0.
     */
    private fun walkThroughTrips(forward: Boolean) {
        val index = if (forward) {
            if (tripIndex < (trips?.lastIndex ?: 0)) {
                tripIndex + 1
            } else {
                tripIndex
            }
        } else {
            if (tripIndex > 0) {
                tripIndex - 1
            } else {
                tripIndex
            }
        }
        // Only an actual move updates the title, refreshes the pager and refits the map; at either
        // end nothing happens.
        if (index != tripIndex) {
            tripIndex = index
            val tripTitle = tripTitle
            (binding as TripDetailBinding).appBar.setPagerIndicatorText(tripTitle)
            pagerAdapter?.notifyDataSetChanged()
            fitMapToTrip(this)
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0

        @JvmStatic
        fun adjustMapPadding(activity: TripDetailActivity) {
            if (activity.bottomSheetVisible) {
                val mapFragment = activity.mapFragment ?: return
                // The visible sheet height is the container height minus the sheet's top offset.
                // For example, an 800 px container with the sheet top at 600 px gives 200 px, and
                // 16 dp in pixels is added to that as bottom map padding.
                val sheetVisibleHeight = (activity.binding as TripDetailBinding).fragmentContainer.height - (activity.binding as TripDetailBinding).contentLayout.top
                val marginPx = dpToPx(16)
                val mapPadding = marginPx + sheetVisibleHeight
                mapFragment.map?.setPadding(0, 0, 0, mapPadding)
            }
        }

        @JvmStatic
        fun fitMapToTrip(activity: TripDetailActivity) {
            // Returns without touching the map when trips is null, the index is out of range or
            // there is no map fragment.
            val trip = activity.trips?.getOrNull(activity.tripIndex) ?: return
            val mapFragment = activity.mapFragment ?: return
            // entirely visible map height calculation
            val padding = (activity.resources.displayMetrics.heightPixels * 0.6).toInt()
            val paddingBottom = activity.resources.displayMetrics.heightPixels - padding
            val paddingRight = activity.resources.displayMetrics.widthPixels
            val bitmapProvider = activity.bitmapProvider
            // Overlays, markers and everything drawn on the map are cleared first, so switching
            // trips does not leave the previous trip's points behind.
            mapFragment.markerState.let { markerState ->
                markerState.clearOverlays(false)
                markerState.markers?.clear()
            }
            mapFragment.map?.clear()
            val boundingBox = trip.boundingBox
            val southWest = boundingBox.southWest
            val first = LatLng(southWest.latitude, southWest.longitude)
            val northEast = boundingBox.northEast
            val second = LatLng(northEast.latitude, northEast.longitude)
            val builder = LatLngBounds.Builder()
            builder.include(first)
            builder.include(second)
            mapFragment.animateToBounds(builder.build(), null, paddingBottom, paddingRight)
            // add the trip's points to the map
            trip.buildTripPoints().forEach { point ->
                val situations = trip.situations
                // Each point is added in its own coroutine on the map fragment's lifecycle scope,
                // so pending additions are cancelled when the fragment is destroyed; all of them
                // get the same situations list.
                mapFragment.lifecycleScope.launch {
                    mapFragment.addTripPoint(point, bitmapProvider, situations)
                }
            }
        }
    }
}
