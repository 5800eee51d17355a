/*
 * Hosts the Compose screen for creating a ride, pre-filled from optional intent extras for origin,
 * destination, message and communities. When the screen reports success it opens the success
 * activity for a result, and this activity closes itself only if that one returns RESULT_OK.
 */
package com.quavatra.android.fluidhub.ui.feature.ridesharing.create_ride.ui

import android.app.Activity
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.activity.result.contract.ActivityResultContracts
import app.base.GeneratedActivityBase as BaseComposeActivity
import app.geo.RouteSearchEndpoint as MapMarkerCreator
import app.booking.ui2.RideSharingViewModel
import app.theme5.ButtonStyle as AppTheme

class CreateRideActivity : BaseComposeActivity(23) {

    val viewModelLazy = viewModels<RideSharingViewModel>()

    val viewModel: RideSharingViewModel get() = viewModelLazy.value

    override fun statusBarTheme() = AppTheme.FACELIFT

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Each extra may be absent; the screen then receives null for that field.
        val startLocation = (intent.extras?.getParcelable<MapMarkerCreator>("extra_origin") as? MapMarkerCreator)
        val endLocation = (intent.extras?.getParcelable<MapMarkerCreator>("extra_destination") as? MapMarkerCreator)

        val initialMessage = intent.extras?.getString("extra_message")

        val initialTags = intent.extras?.getStringArrayList("extra_communities")

        // The launcher is registered during onCreate, as the activity result API requires
        // registration before the activity starts; result codes other than RESULT_OK leave this
        // screen open.
        val getResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                finish()
            }
        }

        setContent {

            CreateRideScreen(
                initialMessage = initialMessage,
                initialCommunities = initialTags,
                startLocation = startLocation,
                endLocation = endLocation,
                onSuccess = {
                    getResult.launch(RideRequestSuccessActivity.costumIntent(this))
                },
            )
        }
    }
}
