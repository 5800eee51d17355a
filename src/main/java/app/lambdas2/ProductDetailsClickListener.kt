package app.lambdas2

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.quavatra.android.fluidhub.ui.feature.product.details.ProductDetailsActivity

/**
 * The product details' buttons: kind 0 the floating back button and kind 1 the toolbar's back arrow leave the screen;
 * kind 2, the primary floating button, brings the sheet back to half height over the map.
 */
class ProductDetailsClickListener(
    private val activity: ProductDetailsActivity,
    private val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0, 1 -> activity.onBackPressedDispatcher.onBackPressed()
            else -> activity.bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HALF_EXPANDED
        }
    }
}
