/*
 * Builds an edge-to-edge Compose screen for ride sharing offers, passing the ride id, a recurring
 * flag and a CommunitiesViewModel into CouponComposable. The ride id and both flags come from
 * intent extras. When the past-tab flag is set, the view model is switched to tab index 1 and its
 * tabs are loaded before any content is composed. The companion holds two helpers that take the
 * activity as an argument. handleRideResult chooses between popping the navigation back stack and
 * dispatching Start, and updateStatusBarColor picks the status bar color from the current route
 * and dark mode.
 */
package com.quavatra.android.fluidhub.ui.feature.ridesharing.ride_sharing_offers.ui

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.navigation.NavController
import app.ui.screens.ActivityContent
import app.base.GeneratedActivityBase as BaseActivity
import com.quavatra.android.fluidhub.R
import dagger.hilt.android.AndroidEntryPoint
import app.rideshare.CommunitiesViewModel
import app.ui.event.Start
import ui.state.DeferredViewModelInitialization

@AndroidEntryPoint
class RideSharingOffersActivity : BaseActivity(5) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Content is drawn behind the system bars, so the composed content must apply the insets
        // itself.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        // The lazy is queued in deferredInitializations with a callback that does nothing.
        val rideSharingViewModel by viewModels<CommunitiesViewModel>().also { viewModelLazy ->
            deferredInitializations.add(DeferredViewModelInitialization(viewModelLazy) { })
        }

        // rideId stays null when the extras bundle or the key is missing, and CouponComposable
        // receives it unchanged.
        val rideId = intent.extras?.getString(EXTRA_RIDE_ID)
        // getBoolean returns false for a missing key, and the elvis covers a null bundle, so
        // isRecurring is true only when the sender set it true.
        val isRecurring = intent.extras?.getBoolean(EXTRA_IS_RECURRING) ?: false
        val showPastTab = intent.extras?.getBoolean(EXTRA_SHOW_PAST) ?: false
        // This first read of the delegate creates the view model. The past tab is selected before
        // loadTabs runs, so the load starts with index 1 already chosen.
        if (showPastTab) {
            rideSharingViewModel.selectTab(1)
            rideSharingViewModel.loadTabs()
        }

        setContent {
            ActivityContent(
                activity = this
            ) {
                CouponComposable(
                    rideSharingOffersActivity = this,
                    rideId = rideId,
                    rideSharingViewModel = rideSharingViewModel,
                    isRecurring = isRecurring
                )
            }
        }
    }

    companion object {
        private const val EXTRA_RIDE_ID = "extra_ride_id"
        private const val EXTRA_IS_RECURRING = "extra_is_recurring"
        private const val EXTRA_SHOW_PAST = "extra_show_past"

        /**
         * When the graph was entered directly at its current screen, previousBackStackEntry is
         * null and the activity's navigationDispatcher goes to Start. Otherwise exactly one entry
         * is popped.
         */
        fun handleRideResult(
            rideSharingOffersActivity: RideSharingOffersActivity, navController: NavController
        ) {
            // Without a previous destination in the back stack there is nothing to go back to
            if (navController.previousBackStackEntry == null) {
                // Navigate to the start destination
                rideSharingOffersActivity.navigationDispatcher.navigate(Start.INSTANCE)
            } else {
                // Else go back
                navController.popBackStack()
            }
        }

        fun updateStatusBarColor(
            rideSharingOffersActivity: RideSharingOffersActivity, route: String?
        ) {
            // The route is matched against literal route patterns. Any other route, including
            // null, leaves the status bar color untouched.
            if (route == "ride_list" || route == "cancel_ride?id={id}&type={type}") {
                // Light mode uses conBackgroundPrimary and dark mode uses colorBackgroundDark.
                val colorId = when (rideSharingOffersActivity.isDarkMode()) {
                    false -> R.color.conBackgroundPrimary
                    true -> R.color.colorBackgroundDark
                }
                // The color is written only when it differs from the current one, so repeated
                // calls for the same route make no further writes.
                if (rideSharingOffersActivity.window.statusBarColor != ContextCompat.getColor(rideSharingOffersActivity, colorId)) {
                    @Suppress("AvoidComplexExpressionInComposables") rideSharingOffersActivity.window.statusBarColor =
                        ContextCompat.getColor(
                            rideSharingOffersActivity,
                            colorId,
                        )
                }
            } else if (route == "ride_details?id={id}&type={type}") {
                // Ride details always uses the secondary background, whatever the dark mode
                // setting.
                if (rideSharingOffersActivity.window.statusBarColor != ContextCompat.getColor(rideSharingOffersActivity, R.color.conBackgroundSecondary)) {
                    @Suppress("AvoidComplexExpressionInComposables") rideSharingOffersActivity.window.statusBarColor =
                        ContextCompat.getColor(
                            rideSharingOffersActivity,
                            R.color.conBackgroundSecondary,
                        )
                }
            }
        }
    }
}
