package app.common

import com.quavatra.biz.api.msc.model.RideSharingLocation

/**
 * The ride-search location callback: origin, destination, the search text and the result list, each possibly null
 * (the shape app.ridesharing.search.ProductListLocationCallback implements).
 */
typealias TriggerAction = (RideSharingLocation?, RideSharingLocation?, String?, List<*>?) -> Unit
