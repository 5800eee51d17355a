/*
 * Lets the user create a new recurring ride or edit an existing one, depending on whether the
 * launch intent carries a ride id. onCreate sets the mode and isNewRide and asks the view model to
 * load. It then composes a scrolling column of header, details, transport choice, form and actions
 * above a fixed footer. Each section reads a state holder created lazily on first use. Picking an
 * origin or destination goes through the address search and comes back through
 * locationResultLauncher into detailsState, while finishIfNotSaved and onBackPressed close the
 * screen differently for new and existing rides.
 */
package com.quavatra.android.fluidhub.ui.feature.ridesharing.recurring_ride

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.base.GeneratedActivityBase
import app.theme5.ButtonStyle as Theme
import app.geo.Endpoint
import location.SelectLocationType
import androidx.navigation.NavController
import observers.ViewModelObserver
import recurring.RecurringRideDetailsState
import recurring.RecurringRideFormState
import app.ridesharing4.TripSettingsViewModel
import app.ui.event.AddressSearchWithResult
import util.unsafeLazy

class ManageRecurringRideActivity : GeneratedActivityBase(27) {

    override fun statusBarTheme(): Theme = Theme.FACELIFT

    // The lazy view model is registered with the base activity before it is stored.
    private val viewModelLazy = viewModels<TripSettingsViewModel>().also {
        viewModelObservers.add(ViewModelObserver(it) { viewModel -> viewModel.uiEvents })
    }

    private val viewModel: TripSettingsViewModel
        get() = viewModelLazy.value

    private val detailsState by unsafeLazy {
        RecurringRideDetailsState(
            originAddress = "",
            destinationAddress = "",
        )
    }

    private val formState by unsafeLazy {
        RecurringRideFormState(intent.extras?.getParcelable(KEY_INITIAL_ARGUMENT))
    }

    /**
     * Starts true and is overwritten in onCreate before any content is set. Both back handling
     * paths read it.
     */
    private var isNewRide = true

    private val rideId by unsafeLazy { intent.extras?.getString("extra_ride_id") }

    /**
     * Registered as a field initializer, so it exists before the activity starts. A result without
     * a data intent, such as a cancelled search, changes nothing.
     */
    private val locationResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result ->
        result.data?.let {
            val result = SearchAddressActivity.result(it)

            // Each branch writes both the display address and its location id, so the two values
            // for one endpoint always come from the same search result.
            when (result.endpoint) {
                Endpoint.ORIGIN -> {
                    detailsState.apply {
                        originAddress = result.address.address
                        originLocationId = result.address.loc_id
                    }
                }
                Endpoint.DESTINATION -> {
                    detailsState.apply {
                        destinationAddress = result.address.address
                        destinationLocationId = result.address.loc_id
                    }
                }
            }
        }
    }

    private val headerState by unsafeLazy { RecurringRideHeaderState { finishIfNotSaved(it) } }

    private val footerState by unsafeLazy { RecurringRideFooterState() }

    private val actionsState by unsafeLazy {
        RecurringRideActionsState(
            formState,
            viewModel,
        )
    }


    /**
     * The default handling runs first. For an existing ride, finish() follows, so the screen also
     * closes when a registered back callback consumed the press.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        if (!isNewRide) finish()
    }

    /**
     * For a new ride, the navigation stack is popped one step, and the activity finishes only when
     * popBackStack returns false because nothing was left to pop. An existing ride always
     * finishes.
     */
    private fun finishIfNotSaved(currentState: NavController) {
        if (isNewRide) {
            if (!currentState.popBackStack()) finish()
        } else {
            finish()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val mode = if (rideId == null) "input-start" else "edit"
        isNewRide = rideId == null
        // The view model loads the ride to edit (or only the communities for a new one), once per view model.
        viewModel.load(rideId)

        setContent {

            // Keyed on mode, so the same state survives recomposition. The scroll state clamps
            // Int.MAX_VALUE to the maximum scroll once content is measured, so editing opens at
            // the bottom, while a new ride starts at the top.
            val scrollState =
                remember(mode) { if (mode != "edit") ScrollState(0) else ScrollState(Int.MAX_VALUE) }

            Box(modifier = Modifier.fillMaxSize()) {
                // The weighted box takes all the height left after the footer, so the footer stays
                // pinned below the scrolling area.
                Column(modifier = Modifier.fillMaxSize(), content = {

                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .fillMaxWidth()
                            .background(Color.White),
                    ) {
                        Column(
                            Modifier
                                .fillMaxSize()
                                .verticalScroll(scrollState)) {
                            Spacer(modifier = Modifier.height(10.dp))

                            header(headerState)
                            details(detailsState, viewModel, scrollState) {
                                onLocationTypeSelected(it)
                            }
                            singleSelectElement("transport", formState.transportRide)

                            form(formState)
                            actions(actionsState)
                        }
                    }

                    footer(footerState)
                })
            }
        }
    }

    /**
     * The when covers both location types. The launcher sent with the navigation delivers the
     * picked address back to locationResultLauncher.
     */
    private fun onLocationTypeSelected(selectLocationType: SelectLocationType) {
        val endpoint = when (selectLocationType) {
            SelectLocationType.ORIGIN -> Endpoint.ORIGIN
            SelectLocationType.DESTINATION -> Endpoint.DESTINATION
        }
        navigator.navigate(
            AddressSearchWithResult(
                launcher = locationResultLauncher,
                searchType = endpoint,
            ),
        )
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
