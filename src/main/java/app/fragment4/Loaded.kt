package app.fragment4

import app.location3.ListOrder
import com.quavatra.biz.api.msc.model.Location
import com.quavatra.biz.api.msc.model.Msp

/**
 * Every field overrides one in LocationDetailViewState and is passed on in the same order, so keep both lists
 * aligned when adding a field.
 */
data class Loaded(
    override val location: Location?,
    override val locationProducts: List<*>?,
    override val msp: Msp?,
    override val showAllProductsButton: Boolean,
    override val isFavoriteVisible: Boolean,
    override val isFavorite: Boolean,
    override val isFavoriteLoading: Boolean,
    override val showActionButtons: Boolean,
    override val sortMode: ListOrder?,
    override val isStopMonitorRefreshing: Boolean,
    override val copyrightText: String?,
) : LocationDetailViewState(
    location,
    locationProducts,
    msp,
    showAllProductsButton,
    isFavoriteVisible,
    isFavorite,
    isFavoriteLoading,
    showActionButtons,
    sortMode,
    isStopMonitorRefreshing,
    copyrightText,
)
