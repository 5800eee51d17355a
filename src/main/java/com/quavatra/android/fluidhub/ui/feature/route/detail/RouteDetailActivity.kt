/*
 * Shows route details for a list of trips, opened at a given position. The trips and the position
 * come from the intent. A fragment result listener passes each bundle sent under
 * SELECT_TRIP_TYPE_KEY to the view model's filterTripsByType. RouteDetailContent is composed
 * first, so the status bar color is set through the effect handler alongside RouteDetailScreen.
 */
package com.quavatra.android.fluidhub.ui.feature.route.detail

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.res.colorResource
import androidx.core.view.WindowCompat
import app.trip2.RouteDetailScreen
import app.ui.screens.ActivityContent
import app.base.GeneratedActivityBase as BaseActivity
import com.quavatra.android.fluidhub.R
import dagger.hilt.android.AndroidEntryPoint
import effects.EffectHandlerProvider
import style.ScreenStyle
import app.trip2.TripDetailsViewModel

@AndroidEntryPoint
class RouteDetailActivity : BaseActivity(11) {
    val viewModel by viewModels<TripDetailsViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Read intent extras
        val trips = intent.extras?.get(TRIPS_KEY) as List<TripUI>? ?: emptyList()
        // getInt falls back to 0 for a missing key and the elvis covers a null bundle, so the
        // screen opens at the first trip by default.
        val trip = intent.extras?.getInt(TRIP_POS_KEY, 0) ?: 0
        WindowCompat.setDecorFitsSystemWindows(window, false)

        // Because the listener is bound to this activity's lifecycle, results are delivered only
        // while it is at least STARTED, and the listener is removed on destroy.
        supportFragmentManager.setFragmentResultListener(
            SELECT_TRIP_TYPE_KEY, this, { _, result ->
                viewModel.filterTripsByType(result)
            })

        setContent {
            ActivityContent(this, content = {
                RouteDetailContent()
                RouteDetailScreen(activity = this, trips = trips, tripPos = trip)
            })
        }
    }

    // Applies the secondary background color to the status bar while on screen
    @Composable
    fun RouteDetailContent() {
        val effectHandler = EffectHandlerProvider.current()
        val statusBarColor = colorResource(R.color.conBackgroundSecondary)
        // Keyed on effectHandler, the color is set again only when the handler instance changes.
        // onDispose does nothing, so the color stays as it was when the effect leaves.
        DisposableEffect(effectHandler) {
            effectHandler.setStatusBarColor(statusBarColor)
            onDispose { }
        }
    }

    override fun statusBarTheme(): ScreenStyle = ScreenStyle.TRANSPARENT

    override fun isThemed(): Boolean = false

    companion object {
        private const val TRIPS_KEY = "trips_key"
        private const val TRIP_POS_KEY = "trip_pos"
        private const val SELECT_TRIP_TYPE_KEY = "select_trip_type_request_key"
    }
}
