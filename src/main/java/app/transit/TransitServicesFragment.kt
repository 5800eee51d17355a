/*
 * Shows a selectable list of transit services and reports the chosen ones back. Construction sets
 * up a view model, created lazily and scoped to the fragment, and registers a deferred step that
 * subscribes to its LiveData; each emitted list is stored in services and copied into adapter.
 * onViewCreated turns the transit_services argument into items, marks those whose identifier was
 * pre-selected, and pushes them into the LiveData. The apply button passes the selected
 * identifiers and the location id to viewModelFactory, then closes.
 */
package app.transit

import android.os.Bundle
import android.view.View
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.event.EventTag as AppComponent
import decoration.SpacingDecoration
import app.geo.FourStrings
import app.geo.LineIcon
import app.shared.util.SharedHelpers
import androidx.lifecycle.ViewModelLazy
import app.transit2.TransitServiceAdapter
import app.transit2.TransitServiceItem
import app.callback3.PairCallback
import app.ui.binding3.ActionButtonsBinding
import ui.state.BaseViewModel
import ui.state.DeferredViewModelInitialization
import com.quavatra.biz.api.msc.model.TransitService

class TransitServicesFragment : ViewBindingHiltFragment<ActionButtonsBinding>() {
    lateinit var component: AppComponent
    /**
     * Last list delivered through the LiveData; the apply button reads the selection from here, so
     * it stays null until the first emission.
     */
    var services: List<TransitServiceItem>? = null
    /** Receives the chosen services (comma-joined) and the location id on apply; the opener sets it. */
    var viewModelFactory: PairCallback? = null
    val adapter: TransitServiceAdapter
    val viewModelLazy: ViewModelLazy<LiveDataViewModel>

    init {
        val transitServiceAdapter = TransitServiceAdapter()
        transitServiceAdapter.items = ArrayList()
        adapter = transitServiceAdapter
        val ownerProducer = { this as ViewModelStoreOwner }
        // Resolves the owner, this fragment, only on first access, without synchronisation.
        val owner = lazy(LazyThreadSafetyMode.NONE) { ownerProducer() }
        val viewModelClass = LiveDataViewModel::class
        val storeProducer = { owner.value.viewModelStore }
        val extrasProducer = { (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty }
        // Falls back to the fragment's own default factory when the owner supplies none.
        val factoryProducer = { (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: defaultViewModelProviderFactory }
        val lazyViewModel = ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer)
        bindings.add(DeferredViewModelInitialization(lazyViewModel, TransitServicesLambda(this, 0)))
        viewModelLazy = lazyViewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        val transitServices = arguments?.get("transit_services")
            ?.let { SharedHelpers.uncheckedCast(it) as List<TransitService>? }
        // Comma-separated ids, so "a,b" becomes ["a","b"]; a missing argument leaves null and no
        // item starts selected.
        val preSelected = arguments?.getString("pre_selected_transit_services", null)?.split(",")
        val locationId = arguments?.getString("location_id")
        val liveData = viewModelLazy.value.liveData
        val items = transitServices?.map { service ->
            val signage = FourStrings(
                service.name,
                service.signageColor,
                service.signageTextColor,
                service.identifier
            )
            val selected = preSelected != null && preSelected.contains(service.identifier)
            TransitServiceItem(selected, service.identifier, LineIcon(signage))
        }
        liveData.value = items
        binding.button1.setOnClickListener { dismiss() }
        binding.button2.setOnClickListener {
            // Keeps checked items, drops null identifiers and joins the rest with commas: with a
            // and c checked this gives "a,c", with none checked an empty string, and with services
            // still null it gives null.
            val selectedIds = services?.filter { it.selected }?.mapNotNull { it.identifier }?.joinToString(",")
            viewModelFactory?.onPairReceived(selectedIds, locationId)
            dismiss()
        }
        val recyclerView = binding.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = adapter
        recyclerView.addItemDecoration(SpacingDecoration(16))
    }

    override val headerConfig: BaseViewModel
        get() = viewModelLazy.value

    override val layoutId: Int
        get() = 2131492951
}
