package app.tsp.viewmodel

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.resources.ResourceStrings
import app.service.ServiceItemUI
import app.util.decodeBitmap
import com.quavatra.android.fluidhub.R
import com.quavatra.biz.api.msc.model.Tsp
import kotlinx.coroutines.flow.FlowCollector

/**
 * The services list's load (the first commit's collector kind 25 of app.ridesharing2.EffectHandler, written at its
 * caller [TspStateCollector]): each list of providers becomes the view model's [TspViewModel.services], only those
 * that are both service providers and visible, each with its own icon, else the bundled default icon, else a 1×1
 * bitmap; a click opens the provider's details. Then loading ([TspViewModel.readyState], which starts true) and the
 * refresh ([TspViewModel.flagState]) are over.
 */
class TspServicesCollector(private val viewModel: TspViewModel) : FlowCollector<List<Tsp>> {
    override suspend fun emit(value: List<Tsp>) {
        viewModel.services.postValue(
            value.filter { it.serviceProvider }
                .filter { it.visible }
                .map { tsp ->
                    ServiceItemUI(
                        id = tsp.id,
                        title = tsp.title,
                        icon = tsp.icon.decodeBitmap()
                            ?: try {
                                BitmapFactory.decodeResource(
                                    ResourceStrings.resources!!,
                                    R.drawable.img_default_service_provider_icon
                                )!!
                            } catch (e: Exception) {
                                Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)!!
                            },
                        tsp = tsp,
                        onBookTspClick = viewModel::navigateToTripServiceProvider,
                    )
                }
        )
        viewModel.readyState.value = false
        viewModel.flagState.value = false
    }
}
