package com.quavatra.android.fluidhub.ui.feature.route.detail

/** A trip of the route search as RouteDetailActivity receives it ("trips_key"), the API's trip (as TripDetailActivity reads the same extra). */
typealias TripUI = com.quavatra.biz.api.msc.model.Trip
