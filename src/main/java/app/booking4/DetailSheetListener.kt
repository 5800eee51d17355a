/*
 * Keeps the booking detail and trip detail screens in step with their bottom sheet: as the sheet
 * slides or changes state, buttons and app bars fade in or out and padding is re-applied. The
 * constructor used fixes kind, and kind decides both which activity type the stored activity is
 * cast to and which branch every callback takes. The trip screen treats expanded apart from all
 * other states. The booking screen also splits collapsed from the remaining states.
 */
package app.booking4

import android.view.View
import app.binding2.BaseBindingActivity
import app.repository.ViewHelpers as UiHelpers
import app.ui.binding2.BookingDetailBinding
import app.ui.binding3.TripDetailBinding
import com.quavatra.android.fluidhub.R
import com.quavatra.android.fluidhub.ui.feature.booking.all.detail.unified.activity.BookingDetailActivity
import com.quavatra.android.fluidhub.ui.feature.nearby.route.details.TripDetailActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior

class DetailSheetListener : BottomSheetBehavior.BottomSheetCallback {

    // 0 = booking detail screen, 1 = trip detail screen
    val kind: Int
    /**
     * Read only in onSlide, to check that the sheet is dragging or settling.
     */
    val sheetBehavior: BottomSheetBehavior<*>
    /**
     * Stored as the common base type. Each callback casts it back to the screen type implied by
     * kind, so kind and activity must be set together, as both constructors do.
     */
    val activity: BaseBindingActivity

    /**
     * The trip constructor takes the activity first and the booking constructor takes it last.
     * Each sets kind to match the activity type it accepts.
     */
    constructor(activity: TripDetailActivity, sheetBehavior: BottomSheetBehavior<*>) : super() {
        kind = 1
        this.activity = activity
        this.sheetBehavior = sheetBehavior
    }

    constructor(sheetBehavior: BottomSheetBehavior<*>, activity: BookingDetailActivity) : super() {
        kind = 0
        this.sheetBehavior = sheetBehavior
        this.activity = activity
    }

    override fun onSlide(v: View, slideOffset: Float) {
        when (kind) {
            // A slide only re-applies padding while the sheet is moving; in every other state it
            // does nothing.
            0 -> if (sheetBehavior.state == BottomSheetBehavior.STATE_DRAGGING || sheetBehavior.state == BottomSheetBehavior.STATE_SETTLING) {
                (activity as BookingDetailActivity).applyBottomSheetPadding()
            }
            else -> if (sheetBehavior.state == BottomSheetBehavior.STATE_DRAGGING || sheetBehavior.state == BottomSheetBehavior.STATE_SETTLING) {
                TripDetailActivity.adjustMapPadding(activity as TripDetailActivity)
            }
        }
    }

    override fun onStateChanged(view: View, newState: Int) {
        when (kind) {
            // Booking screen: expanded, collapsed, and every other state (dragging, settling,
            // half-expanded, hidden) each get their own layout.
            0 -> when (newState) {
                BottomSheetBehavior.STATE_EXPANDED -> {
                    val binding = (activity as BookingDetailActivity).screen
                    UiHelpers.fadeIn(binding.bookingDetailsAppBar, false)
                    UiHelpers.fadeOut(binding.goButton, false)
                    UiHelpers.fadeOut(binding.floatingActionButton3, false)
                    activity.setTrafficLayerButtonVisible(false)
                    UiHelpers.fadeIn(binding.bottomSheetAppBar, false)
                    binding.floatingActionButton.hide()

                    // Re-applies the config of the current screen, where the other branches clear
                    // it with showScreen(null).
                    activity.applyScreenConfig(activity.currentScreen())
                    val searchAppBar = binding.searchTabAppBar
                    // The !! throws NullPointerException if there is no search tab app bar, after
                    // the fades above have already run.
                    searchAppBar!!.showBackButton()
                    searchAppBar.setBackAction(BookingDetailCallback(activity as BookingDetailActivity, 2))
                }
                BottomSheetBehavior.STATE_COLLAPSED -> {
                    (activity as BookingDetailActivity).showScreen(null)
                    val binding = activity.screen
                    UiHelpers.fadeIn(binding.goButton, false)
                    UiHelpers.fadeIn(binding.floatingActionButton3, false)
                    UiHelpers.fadeOut(binding.bottomSheetAppBar, false)
                    UiHelpers.fadeOut(binding.bookingDetailsAppBar, false)
                    binding.floatingActionButton.show()
                    activity.applyBottomSheetPadding()
                }
                else -> {
                    (activity as BookingDetailActivity).showScreen(null)
                    val binding = activity.screen
                    UiHelpers.fadeOut(binding.goButton, false)
                    UiHelpers.fadeIn(binding.floatingActionButton3, false)
                    UiHelpers.fadeIn(binding.bottomSheetAppBar, false)
                    UiHelpers.fadeOut(binding.bookingDetailsAppBar, false)
                    binding.floatingActionButton.show()
                    activity.applyBottomSheetPadding()
                }
            }

            else -> if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                // Trip screen: the cast throws ClassCastException if the activity's binding is not
                // a TripDetailBinding.
                val binding = (activity as TripDetailActivity).binding as TripDetailBinding
                UiHelpers.fadeOut(binding.fabLeft, false)
                activity.updateTrafficFab(false)
                binding.appBar.binding.toolbar.setNavigationIcon(R.drawable.ic_dh1)
                UiHelpers.fadeOut(binding.fabCenter, false)
            } else {
                (activity as TripDetailActivity).showScreen(null)
                val binding = activity.binding as TripDetailBinding
                UiHelpers.fadeIn(binding.fabLeft, false)
                // A null icon removes the toolbar's navigation button, undoing the icon set on
                // expand.
                binding.appBar.binding.toolbar.setNavigationIcon(null)
                UiHelpers.fadeIn(binding.fabCenter, false)
                // Map padding is recomputed for every non-expanded state, but never on expand.
                TripDetailActivity.adjustMapPadding(activity as TripDetailActivity)
            }
        }
    }
}

/** The name the trip detail screen gives this listener. */
typealias TripDetailSheetListener = DetailSheetListener
