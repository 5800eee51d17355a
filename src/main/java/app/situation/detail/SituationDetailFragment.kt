package app.situation.detail

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.ble.LambdaSwitch
import app.geo.SituationDto
import app.shared.util.SharedHelpers
import app.trip3.TripScreen
import app.ui.binding3.SituationBaseBinding
import app.ui.screens.BindingAdapters
import ui.state.BaseViewModel
import ui.state.DeferredViewModelInitialization
import ui.state.ViewModelBase2
import app.viewmodel.actions.ViewModelAction
import com.quavatra.android.fluidhub.R
import com.quavatra.android.fluidhub.ui.feature.nearby.route.details.TripDetailActivity

class SituationDetailFragment : LayoutFragment<SituationBaseBinding>() {
    @JvmField
    var listener: SituationDetailListener? = null

    // The lazy view model is also registered with the base fragment for deferred initialization
    private val viewModel: ViewModelBase2 by viewModels<ViewModelBase2>().also {
        // also() runs once, at fragment construction, so the initializer list holds this lazy
        // before onViewCreated runs.
        viewModelInitializers.add(DeferredViewModelInitialization(it, ViewModelAction(1, 5)))
    }

    override val layoutId: Int
        get() = R.layout.fragment_situation_detail

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bundle = arguments
        val situation = bundle?.get("situation_detail")
        // A missing argument yields a null situation, which is still bound.
        val sD = if (situation != null) SharedHelpers.unwrapArgument(situation) as SituationDto? else null
        getBinding().setSituation(sD)
        val situationDetailActivity = listener
        if (situationDetailActivity != null) {
            // The listener must be a TripDetailActivity; any other type throws ClassCastException.
            val activity = situationDetailActivity as TripDetailActivity
            activity.showScreen(TripScreen.SITUATION_DETAIL)
            val mapFragment = activity.mapFragment
            if (mapFragment != null) {
                val markerState = mapFragment.markerState
                // Markers stay null when there is no marker state; the observer still receives the
                // situation.
                val markers = if (markerState != null) markerState.markers else null
                BindingAdapters.observeMapState(LambdaSwitch(mapFragment, 5), sD, markers)
            }
            // The selection is stored even when the activity has no map fragment.
            activity.selectedSituation = sD
        }
    }

    public override fun getViewModel(): BaseViewModel {
        return this.viewModel
    }

}
