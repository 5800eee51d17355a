/*
 * Centres a single 8 dp icon whose drawable comes from ScreenComposables.availabilityIconRes for a
 * parking; setParking fades the icon in when that returns a resource and fades it out when it
 * returns null.
 */
package com.quavatra.android.fluidhub.ui.legacy.ui.custom.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import app.startup.ScreenComposables
import com.quavatra.biz.api.msc.model.Parking
import viewutils.dpToPx
import viewutils.fadeIn
import viewutils.fadeOut

class ParkingIndicatorImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val icon: ImageView

    init {
        gravity = Gravity.CENTER
        icon = ImageView(context).also {
            // Width and height are both 8 dp, converted to pixels for this device.
            addView(it, dpToPx(8), dpToPx(8))
        }
    }

    fun setParking(parking: Parking?) {
        // A null resource falls through to the elvis branch and hides the icon, keeping its
        // previous drawable.
        ScreenComposables.availabilityIconRes(parking)?.let {
            icon.setImageResource(it)
            fadeIn(icon, false)
        } ?: fadeOut(icon, false)
    }
}
