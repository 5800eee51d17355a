/*
 * Shows one trip from a cached SingleTripData that is resolved from the fragment arguments and
 * feeds the trip header, the leg list, and the view model's trip and message flag. Once the view
 * exists, the fragment collects eventState to close the activity. It also listens for a trip-type
 * request, which opens a classification picker whose choice is saved through loadClassification.
 */
package app.trip4
import com.quavatra.android.fluidhub.R

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.itinerary.OverviewAdapter
import app.ui.binding3.TripViewBinding
import cache.resolveRawKey
import com.quavatra.android.fluidhub.common.config.FlavorConfig
import com.quavatra.android.fluidhub.common.config.FluidGoFeature
import kotlinx.coroutines.launch
import ui.state.BaseViewModel
import ui.state.DeferredViewModelInitialization

class SingleTripFragment : HiltFragmentBase<TripViewBinding>() {

    private var tripContent: SingleTripData? = null

    private val viewModel by viewModels<SingleTripViewModel>().also { bindings.add(DeferredViewModelInitialization(it) { }) }

    private val legAdapter = OverviewAdapter()

    override val layoutId: Int
        get() = R.layout.legs_fragment
    override val headerConfig: BaseViewModel
        get() = viewModel

    override fun readArguments(arguments: Bundle?) {
        // If the arguments or the key are missing, tripContent stays null, which leaves the leg
        // list empty and the trip null.
        val extra = arguments?.get("trip_content_cache_key")
        tripContent = if (arguments != null && extra != null){
            extra.resolveRawKey<SingleTripData>()
        } else {
            null
        }
        val trip = tripContent?.tripDto?.trip
        viewModel.trip = trip
        // True only when the trip has a record reference and the flavor enables Logbook; it is
        // assigned through value, so this must run on the main thread.
        viewModel.messageLiveData.value  = trip?.recordReference != null &&
                FlavorConfig.get().general.features.contains(FluidGoFeature.Logbook)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val legsRecyclerView = binding.recyclerView
        legsRecyclerView.layoutManager = LinearLayoutManager(legsRecyclerView.context)
        legAdapter.items = tripContent?.legListItems ?: emptyList()
        legsRecyclerView.adapter = legAdapter
        binding.tripView.setTrip(tripContent?.tripDto)
        viewLifecycleOwner.lifecycleScope.launch {
            // Collects only while the view is at least STARTED; eventFlow keeps no replay, so
            // events emitted while stopped are lost.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.eventState.collect {
                    if(it == false){
                        requireActivity().finish()
                    }
                }
            }
        }
        // Every result opens a new picker, and the chosen classification is saved with the trip's
        // record reference as its id.
        parentFragmentManager.setFragmentResultListener("select_trip_type_request_key", this) {_,_ ->
            val dialog = TripSelectionBottomSheetDialog { classification ->
                tripContent?.let { content ->
                    viewModel.loadClassification(content.tripDto.trip.recordReference!!, content.tripDto.trip, classification)
                }
            }
            dialog.show(parentFragmentManager, TripSelectionBottomSheetDialog.TAG);
        }
    }

}
