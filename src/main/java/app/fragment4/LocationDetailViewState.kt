package app.fragment4

import app.location3.ListOrder
import com.quavatra.biz.api.msc.model.Location
import com.quavatra.biz.api.msc.model.Msp

/**
 * The location detail screen's state (LocationDetailViewModel.viewStateFlow): [Loading] until a location is shown,
 * then [Loaded] with the location and its products, operator, favourite and list flags. The fields are open so that
 * Loaded (a data class) overrides them; TripOption.java is the decompiled form of the same fields under other names.
 */
abstract class LocationDetailViewState(
    open val location: Location? = null,
    open val locationProducts: List<*>? = null,
    open val msp: Msp? = null,
    open val showAllProductsButton: Boolean = false,
    open val isFavoriteVisible: Boolean = false,
    open val isFavorite: Boolean = false,
    open val isFavoriteLoading: Boolean = false,
    open val showActionButtons: Boolean = false,
    open val sortMode: ListOrder? = null,
    open val isStopMonitorRefreshing: Boolean = false,
    open val copyrightText: String? = null,
) {
    /** Nothing loaded yet. */
    object Loading : LocationDetailViewState()
}
