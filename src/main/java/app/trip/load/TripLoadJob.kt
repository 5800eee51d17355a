/*
 * Fetches the trip's product list by trip.id and publishes it to tripFlow.
 */
package app.trip.load

import com.quavatra.biz.api.msc.model.Tsp

suspend fun TripLoadJob(viewModel: TripViewModel, trip: Tsp, fromRemote: Boolean) {
    val productList = viewModel.productProvider.getProductList2(trip.id)
    viewModel.tripFlow.value = productList

    // Clears the same flag that loadTrip raised for this fromRemote value.
    if (fromRemote) {
        viewModel.remoteLoading.value = false
    } else {
        viewModel.localLoading.value = false
    }
}
