/*
 * Shows a list of map settings grouped under section headers for provider pins, operating areas
 * and map options. The setup is registered as a deferred binding, so it runs once the view model
 * exists. It reads the fragment arguments, then launches a coroutine that builds the sections from
 * cached providers and writes them to mapOptions. It also observes a filtered copy of that data to
 * refill the adapter, which onViewCreated attaches to the recycler view.
 */
package app.fragment2
import com.quavatra.android.fluidhub.R

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.billing.result.SearchType
import app.model.menu.HeaderItem
import app.model.menu.MapItem
import app.model.menu.MapItemType
import app.settings.list.SettingListAdapter
import app.store3.DataSource
import app.strings.ResourceStrings
import app.tsp.loadFromCache
import app.ui.binding3.RecyclerBaseBinding
import kotlinx.coroutines.launch
import ui.binding2.BindingScreen
import ui.state.DeferredViewModelInitialization as ViewModelBinding

class MapOptionsFragment : InjectableFragment<RecyclerBaseBinding>() {

    private val adapter = SettingListAdapter().apply {
        // Starts with an empty mutable list so the observer can clear and refill it in place.
        items = ArrayList()
    }

    // Registers the setup that runs against the view model once it is available
    val viewModel: MapOptionsViewModel by viewModels<MapOptionsViewModel>().also { viewModelLazy ->
        bindings.add(ViewModelBinding(viewModelLazy) { vm -> (vm as MapOptionsViewModel).let {
            // Missing arguments fall back to showing pins and zones, the nearby-search types, and
            // no single provider.
            val hidePins = arguments?.getBoolean("hide_pins") ?: false
            val hideZones = arguments?.getBoolean("hide_zones") ?: false
            val tspId = arguments?.getString("tspid")
            val isTripDetail = arguments?.getBoolean("tripdetail", false) ?: false

            it.viewModelScope.launch {
                val tsps = it.tspProvider.getVisibleTsps(DataSource.Cache)
                // When this returns a provider, its operating area replaces the area list built
                // from all visible providers.
                val origTsp = loadFromCache(it.tspProvider, tspId)

                val zones = it.settingProvider.buildItems(
                    tsps,
                    if (isTripDetail) SearchType.TMP_TRIP_DETAIL_PINS else SearchType.NEARBY_SEARCH_PINS,
                    isTripDetail
                )
                val area = origTsp?.let { tsp ->
                    it.fetchOperatingArea(tsp)
                }
                // A null area means the single provider's area could not be loaded, so the areas
                // of all visible providers are built instead. An empty list, as when operating
                // areas are disabled or the provider has none, is kept and adds no section.
                val additionalAreas = if (area != null) {
                    area

                } else {
                    it.fetchOperatingArea(
                        tsps,
                        if (isTripDetail) SearchType.TMP_TRIP_DETAIL_OPERATING_AREA else SearchType.NEARBY_TSP_OPERATING_AREA
                    )
                }
                val options = listOfNotNull(it.settingProvider.mapTrafficLayerOption())
                val items = ArrayList<MapItem>()

                if (zones.isNotEmpty()) {
                    // Sections come in the order pins, areas, options. The last header argument is
                    // false for whichever section comes first and true once an earlier section was
                    // added; for example, with no pins the areas header gets false.
                    items += HeaderItem(
                        MapItemType.PIN,
                        ResourceStrings.context.getString(R.string.ride_options_title),
                        false
                    )
                    items += zones
                }
                if (additionalAreas.isNotEmpty()) {
                    items += HeaderItem(
                        MapItemType.ZONE,
                        ResourceStrings.context.getString(R.string.operating_area),
                        items.isNotEmpty()
                    )
                    items += additionalAreas
                }
                if (options.isNotEmpty()) {
                    items += HeaderItem(
                        MapItemType.MAP_OPTION,
                        ResourceStrings.context.getString(R.string.options),
                        items.isNotEmpty()
                    )
                    items += options
                }
                it.mapOptions.value = items
            }
            // Filtering happens on the observed data rather than while building, so hide_pins
            // drops every PIN-kind item and hide_zones every ZONE-kind item, headers of that kind
            // included.
            it.mapOptions.map { settings ->
                val fi = if (hidePins) settings.filter { it.kind != MapItemType.PIN } else settings
                val fz = if (hideZones) fi.filter { it.kind != MapItemType.ZONE } else fi
                fz
            }
                .observe(this, {
                    // The list is replaced whole and the adapter is told that everything changed.
                    adapter.items.clear()

                    adapter.items.addAll(it)
                    adapter.notifyDataSetChanged()
                })
        } })
    }

    override val layoutId: Int get() = R.layout.fragment_base_recycler
    override val headerConfig get() = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.apply {
            layoutManager =
                LinearLayoutManager(context)
            // Qualified with the fragment because inside apply the bare name would resolve to the
            // recycler view's own adapter.
            adapter = this@MapOptionsFragment.adapter
        }

    }

}
