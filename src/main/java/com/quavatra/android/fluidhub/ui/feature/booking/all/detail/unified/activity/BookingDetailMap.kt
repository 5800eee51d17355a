package com.quavatra.android.fluidhub.ui.feature.booking.all.detail.unified.activity

import app.location.toLatLng
import app.map5.TripMapFragment
import com.quavatra.biz.api.msc.model.Location

/** Shows the picked [location] on the booking detail's map: the camera moves to it. */
fun TripMapFragment.showLocation(location: Location) {
    moveCamera(location.coordinate.toLatLng(), null)
}
