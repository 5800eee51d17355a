/*
 * Shows a Compose chooser between a one-time ride and a recurring ride, with FACELIFT status bar
 * styling. The content calls back into two methods that navigate through navigator: one dispatches
 * CreateOffer for a recurring ride, the other CreateRide with all four arguments null for a
 * one-time ride.
 */
package com.quavatra.android.fluidhub.ui.feature.ridesharing.select_ride_type

import android.os.Bundle
import androidx.activity.compose.setContent
import app.ui.screens.ActivityContent
import app.base.GeneratedActivityBase as BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import ridetype.SelectRideTypeContent
import style.ScreenStyle

@AndroidEntryPoint
class SelectRideTypeToCreateActivity : BaseActivity(9) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            ActivityContent(this, content = {
                SelectRideTypeContent(activity = this)
            })
        }
    }

    override fun statusBarTheme(): ScreenStyle = ScreenStyle.FACELIFT

    /** A new recurring ride offer: the recurring-ride editor without a ride. */
    fun onCreateRecurringRideClick() = navigator.navigate(app.ui.event.CreateOffer)

    /** A one-time ride, with nothing prefilled. */
    fun onCreateRideClick() = navigator.navigate(app.ui.event.CreateRide(null, null, null, null))
}
