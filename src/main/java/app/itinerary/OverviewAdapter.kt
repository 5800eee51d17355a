/*
 * Turns a list of OverviewItem values into RecyclerView rows for an itinerary overview. The view
 * type comes from viewTypeOf and is read back as an ItemType ordinal, which picks both the binding
 * inflated in onCreateViewHolder and the branch taken in onBindViewHolder. Leg and waypoint rows
 * also fill embedded Compose views from optional fields and call fadeIn or fadeOut on them. The
 * items property must be assigned before the RecyclerView asks for a count or binds a row.
 */
package app.itinerary

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.recyclerview.widget.RecyclerView
import app.repository.ViewHelpers as UiHelpers
import app.stops.StopList
import app.theme.AppTheme
import app.ui.binding3.BaseBinding
import app.ui.binding3.LocationDetailsBinding
import app.ui.binding3.NearbyLegBinding
import app.ui.binding3.SingleTextBinding
import app.ui.binding3.TitleTextBinding
import app.availability3.viewTypeOf

class OverviewAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * lateinit, so reading it before the first assignment throws
     * UninitializedPropertyAccessException, and getItemCount reads it.
     */
    internal lateinit var items: List<OverviewItem>

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // Must return an ItemType ordinal, because onCreateViewHolder indexes ItemType.values()
        // with this number.
        return viewTypeOf(items[position])
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Footer rows are created with a PlainViewHolder that holds only the root view, so there
        // is nothing to bind.
        if (viewTypeOf(items[position]) == ItemType.REAL_TIME_FOOTER.ordinal) {
            return
        }
        when (val item = items[position]) {
            is LegItem -> {
                (holder as LegViewHolder).let {
                    // The cast depends on onCreateViewHolder having built a LegViewHolder for this
                    // item's view type.
                    it.binding.setVariable(10, item)

                    (item.stops)?.also { stops ->
                        it.binding.detailCompose.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                        // setContent runs on every bind and replaces the previous content, so a
                        // recycled holder shows only the current leg's stops.
                        it.binding.detailCompose.setContent {
                            AppTheme(false) {
                                StopList(
                                    stations = stops,
                                    headSign = item.headsign,
                                    false,
                                )
                            }
                        }
                        // Both outcomes call a helper, so a recycled row never keeps the state
                        // left by the last leg it showed.
                        UiHelpers.fadeIn(
                            view = it.binding.detailCompose,
                            animate = false,
                        )
                    } ?: UiHelpers.fadeOut(
                        view = it.binding.detailCompose,
                        animate = false,
                    )

                    // The summary view follows the same rule as the stops view: content and fadeIn
                    // when info is non-null, fadeOut otherwise.
                    item.info?.also { info ->
                        it.binding.summaryCompose.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                        it.binding.summaryCompose.setContent {
                            AppTheme(false) {
                                LegProductSummary(
                                    info.productToDisplay,
                                    info.tspOfProduct,
                                    info.onSelectProductClick
                                )
                            }
                        }
                        UiHelpers.fadeIn(
                            view = it.binding.summaryCompose,
                            animate = false,
                        )
                    } ?: UiHelpers.fadeOut(
                        view = it.binding.summaryCompose,
                        animate = false,
                    )

                    // Applies the binding now rather than on the next frame, so the row is
                    // measured with the new item's values.
                    it.binding.executePendingBindings()
                }
            }
            is WaypointItem -> {
                (holder as HeaderViewHolder).let {
                    // Waypoint rows use HeaderViewHolder, created for ItemType.WAYPOINT.
                    it.binding.setVariable(10, item)
                    val binding = it.binding

                    val parking = item.parking
                    // A local copy lets the smart cast to non-null carry into the setContent
                    // lambda.
                    if (parking != null) {
                        binding.summaryCompose.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                        binding.summaryCompose.setContent {
                            ParkingAvailability(
                                parking = parking,
                                waypoint = item
                            )
                        }
                        UiHelpers.fadeIn(
                            view = binding.summaryCompose,
                            animate = false,
                        )
                    } else {
                        UiHelpers.fadeOut(
                            view = binding.summaryCompose,
                            animate = false
                        )
                    }

                    it.binding.executePendingBindings()
                }
            }
            else -> {
                (holder as WaypointViewHolder).let {
                    // 10 is the binding variable id of the item
                    it.binding.setVariable(10, item)
                    it.binding.executePendingBindings()
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // ItemType.values()[viewType] throws for a number outside the enum's range. The when has
        // no else branch, so it must cover every ItemType entry.
        return when (ItemType.values()[viewType]) {
            ItemType.REAL_TIME_FOOTER -> {
                // attachToParent is false because RecyclerView adds the row view itself.
                val binding = BaseBinding.inflate(inflater, parent, false)
                PlainViewHolder(binding.root)
            }
            ItemType.WAYPOINT -> {
                val binding = LocationDetailsBinding.inflate(inflater, parent, false)
                HeaderViewHolder(binding)
            }
            ItemType.LEG -> {
                val binding = NearbyLegBinding.inflate(inflater, parent, false)
                LegViewHolder(binding)
            }
            ItemType.TEXT -> {
                val binding = SingleTextBinding.inflate(inflater, parent, false)
                // TEXT and TEXT_WARNING share WaypointViewHolder with different layouts. Both are
                // bound in onBindViewHolder's fallback branch.
                WaypointViewHolder(binding)
            }
            ItemType.TEXT_WARNING -> {
                val binding = TitleTextBinding.inflate(inflater, parent, false)
                WaypointViewHolder(binding)
            }
        }
    }

}
