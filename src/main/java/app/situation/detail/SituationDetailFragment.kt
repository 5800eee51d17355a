/*
 * Shows one situation's details and, when a listener is set, ties it to the trip map. It binds the
 * situation argument, switches the activity to the situation-detail screen, and observes the map
 * markers so the one matching the situation is selected and centred; the activity's selected
 * situation is set last.
 */
package app.situation.detail

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.situations.SituationMarkerIcons
import app.map5.SituationMarkerUpdater2
import app.map5.TripMapFragment
import app.parcel.ClickEvent
import app.parcel.key
import app.geo.SituationDto
import app.shared.util.SharedHelpers
import app.trip3.TripScreen
import app.ui.binding3.SituationBaseBinding
import app.ui.screens.BindingAdapters
import ui.state.BaseViewModel
import ui.state.DeferredViewModelInitialization
import ui.state.ViewModelBase2
import ui.binding2.BindingScreen as LayoutFragment
import com.quavatra.android.fluidhub.R
import com.quavatra.android.fluidhub.ui.feature.nearby.route.details.TripDetailActivity

class SituationDetailFragment : LayoutFragment<SituationBaseBinding>() {
    /**
     * When null, onViewCreated only binds the situation and skips the screen switch, the map
     * wiring and the selected-situation update.
     */
    @JvmField
    var listener: SituationDetailListener? = null

    // The lazy view model is also registered with the base fragment for deferred initialization
    private val viewModel: ViewModelBase2 by viewModels<ViewModelBase2>().also {
        bindings.add(DeferredViewModelInitialization(it) { })
    }

    override val layoutId: Int
        get() = R.layout.fragment_situation_detail

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bundle = arguments
        val situation = bundle?.get("situation_detail")
        // A missing bundle or argument leaves sD null, and the binding still receives that null.
        val sD = if (situation != null) SharedHelpers.unwrapArgument(situation) as SituationDto? else null
        binding.setSituation(sD)
        val situationDetailActivity = listener
        if (situationDetailActivity != null) {
            // Any listener that is not a TripDetailActivity makes this cast throw
            // ClassCastException.
            val activity = situationDetailActivity as TripDetailActivity
            activity.showScreen(TripScreen.SITUATION_DETAIL)
            val mapFragment = activity.mapFragment
            if (mapFragment != null) {
                val markerState = mapFragment.markerState
                // Markers stay null when the map fragment has no marker state.
                val markers = if (markerState != null) markerState.markers else null
                BindingAdapters.observeMapState({ situation: SituationDto, events: List<ClickEvent> ->
                    // The marker whose key is the situation's type, air-quality and weather values, plus "DELAY"
                    // for a traffic delay over 5, gets selected and centred; no match leaves the map unchanged.
                    val key = situation.type.value + (situation.airQualityCondition?.value ?: "") +
                            (situation.weatherCondition?.value ?: "")
                    val situationKey = if (situation.trafficDelay > 5) key + "DELAY" else key
                    // Only the first event with a matching key is used; later events with the same
                    // key are ignored.
                    events.firstOrNull { it.key == situationKey }?.let { click ->
                        val tripMap = mapFragment as TripMapFragment
                        val state = tripMap.markerState
                        // The selection is written before it is read back below, so the updater
                        // gets this click's marker; a null marker state skips the update.
                        state?.selectedMarker = click
                        val context = tripMap.context
                        context?.let { SituationMarkerIcons(context) }?.let { factory ->
                            val selected = state?.selectedMarker
                            if (selected != null) SituationMarkerUpdater2(factory, 1).invoke(situation, selected)
                        }
                        // The camera moves even when there is no context for the icon update.
                        tripMap.moveCamera(click.position, null)
                    }
                }, sD, markers)
            }
            // Runs whenever a listener exists, even when there is no map fragment or the situation
            // is null.
            activity.selectedSituation = sD
        }
    }

    override val headerConfig: BaseViewModel?
        get() = this.viewModel

}
