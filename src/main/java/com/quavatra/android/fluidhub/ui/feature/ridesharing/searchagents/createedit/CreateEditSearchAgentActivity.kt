/*
 * Opens a Compose editor for creating or editing a search agent. onCreate reads an identifier, a
 * title, origin and destination endpoints, their radii, selected community ids and an unwind flag
 * from the intent. All of these except the flag go to SearchAgentViewModel through loadRideSearch
 * before any content is set. CreateEditSearchAgentContent then receives the flag as enabled, along
 * with a result launcher. The launcher closes this screen with onBackPressed when a started
 * activity returns RESULT_OK.
 */
package com.quavatra.android.fluidhub.ui.feature.ridesharing.searchagents.createedit

import android.app.Activity
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.activity.result.contract.ActivityResultContracts
import app.ridesharing.searchagent.CreateEditSearchAgentContent
import app.ui.screens.ActivityContent
import app.base.GeneratedActivityBase as BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import app.geo.RouteSearchEndpoint
import app.ridesharing.searchagent.SearchAgentViewModel
import ui.state.DeferredViewModelInitialization
import style.ScreenStyle

@AndroidEntryPoint
class CreateEditSearchAgentActivity : BaseActivity(7) {

    /** The lazy is queued in deferredInitializations with a callback that does nothing. */
    val viewModel by viewModels<SearchAgentViewModel>().also { viewModelLazy ->
        deferredInitializations.add(DeferredViewModelInitialization(viewModelLazy) { })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val identifier = intent.extras?.getString(EXTRA_IDENTIFIER)
        val title = intent.extras?.getString(EXTRA_TITLE)
        val start = intent.extras?.getParcelable<RouteSearchEndpoint>(EXTRA_ORIGIN)
        val end = intent.extras?.getParcelable<RouteSearchEndpoint>(EXTRA_DESTINATION)
        // getFloat returns 0f for a missing key, so a radius is null only when the whole bundle is
        // absent. For example, extras without EXTRA_ORIGIN_RADIUS give startRadius = 0f.
        val startRadius = intent.extras?.getFloat(EXTRA_ORIGIN_RADIUS)
        val endRadius = intent.extras?.getFloat(EXTRA_DESTINATION_RADIUS)
        // The list is null when the key is missing. Otherwise the ArrayList is copied into a
        // read-only List.
        val communityIds = intent.extras?.getStringArrayList(
            EXTRA_SELECTED_COMMUNITY_IDS
        )?.toList()
        val shouldUnwind = intent.extras?.getBoolean(EXTRA_SHOULD_UNWIND)

        // This runs on every onCreate, including recreation after a configuration change, so the
        // surviving view model is given the extras again each time.
        viewModel.loadRideSearch(
            identifier = identifier,
            title = title,
            start = start,
            end = end,
            startRadius = startRadius,
            endRadius = endRadius,
            communityIds = communityIds
        )

        // The launcher is registered here because registration must happen before the activity is
        // STARTED. Results other than RESULT_OK leave the editor open.
        val onEluate = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                onBackPressed()
            }
        }

        setContent {
            // enabled is null when there is no extras bundle and false when the bundle lacks
            // EXTRA_SHOULD_UNWIND.
            ActivityContent(this, content = {
                CreateEditSearchAgentContent(
                    activity = this,
                    enabled = shouldUnwind,
                    launcher = onEluate
                )
            })
        }
    }

    override fun statusBarTheme(): ScreenStyle = ScreenStyle.FACELIFT

    companion object {
        private const val EXTRA_IDENTIFIER = "extra_identifier"
        private const val EXTRA_TITLE = "extra_title"
        private const val EXTRA_ORIGIN = "extra_origin"
        private const val EXTRA_DESTINATION = "extra_destination"
        private const val EXTRA_ORIGIN_RADIUS = "extra_origin_radius"
        private const val EXTRA_DESTINATION_RADIUS = "extra_destination_radius"
        private const val EXTRA_SELECTED_COMMUNITY_IDS = "extra_selected_community_ids"
        private const val EXTRA_SHOULD_UNWIND = "extra_should_unwind"
    }
}
