package app.lambdas2

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.quavatra.android.fluidhub.ui.feature.product.details.ProductDetailsActivity

/**
 * The product details' sheet (kind 0): while it moves the map is padded above it; fully expanded, the toolbar's back
 * arrow replaces the floating back button, which comes back as the sheet leaves that state.
 */
class ProductBottomSheetCallback(
    private val activity: ProductDetailsActivity,
    @Suppress("unused") private val kind: Int,
) : BottomSheetBehavior.BottomSheetCallback() {

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        activity.updateMapPadding()
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        activity.setBackButtonVisible(newState == BottomSheetBehavior.STATE_EXPANDED)
        activity.updateMapPadding()
    }
}
