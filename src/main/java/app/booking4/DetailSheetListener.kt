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

/**
 * One listener serves two screens; kind picks which activity type the casts below expect, so kind
 * must always match the activity passed in.
 */
class DetailSheetListener : BottomSheetBehavior.BottomSheetCallback {

    // 0 = booking detail screen, 1 = trip detail screen
    val kind: Int
    val sheetBehavior: BottomSheetBehavior<*>
    val activity: BaseBindingActivity

    /**
     * The argument order tells this constructor apart from the booking one and fixes kind to 1.
     */
    constructor(activity: TripDetailActivity, sheetBehavior: BottomSheetBehavior<*>) : super() {
        kind = 1
        this.activity = activity
        this.sheetBehavior = sheetBehavior
    }

    /**
     * Sheet first, then activity, fixes kind to 0 for the booking detail screen.
     */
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
                BookingDetailActivity.applyBottomSheetPadding(activity as BookingDetailActivity)
            }
            else -> if (sheetBehavior.state == BottomSheetBehavior.STATE_DRAGGING || sheetBehavior.state == BottomSheetBehavior.STATE_SETTLING) {
                TripDetailActivity.adjustMapPadding(activity as TripDetailActivity)
            }
        }
    }

    override fun onStateChanged(view: View, newState: Int) {
        when (kind) {
            // The booking screen treats collapsed and expanded apart; every other state, such as
            // dragging, settling or half-expanded, takes the last branch.
            0 -> when (newState) {
                BottomSheetBehavior.STATE_EXPANDED -> {
                    val binding = (activity as BookingDetailActivity).binding() as BookingDetailBinding
                    UiHelpers.fadeIn(binding.getAppBarLayout(), false)
                    UiHelpers.fadeOut(binding.getGoButtonSecondary(), false)
                    UiHelpers.fadeOut(binding.getFabTertiary(), false)
                    activity.setTrafficLayerButtonVisible(false)
                    UiHelpers.fadeIn(binding.getBottomSheetAppBar(), false)
                    binding.getFabSecondary().hide(true)

                    // The back action is set again on every expansion, and the search app bar must
                    // exist or the !! throws.
                    activity.applyScreenConfig(activity.getCurrentScreen())
                    val searchAppBar = binding.getSearchTabAppBar()
                    searchAppBar!!.showBackButton()
                    searchAppBar.setBackAction(BookingDetailCallback(activity as BookingDetailActivity, 2))
                }
                BottomSheetBehavior.STATE_COLLAPSED -> {
                    (activity as BookingDetailActivity).showScreen(null)
                    val binding = activity.binding() as BookingDetailBinding
                    UiHelpers.fadeIn(binding.getGoButtonSecondary(), false)
                    UiHelpers.fadeIn(binding.getFabTertiary(), false)
                    UiHelpers.fadeOut(binding.getBottomSheetAppBar(), false)
                    UiHelpers.fadeOut(binding.getAppBarLayout(), false)
                    binding.getFabSecondary().show(true)
                    BookingDetailActivity.applyBottomSheetPadding(activity)
                }
                else -> {
                    (activity as BookingDetailActivity).showScreen(null)
                    val binding = activity.binding() as BookingDetailBinding
                    UiHelpers.fadeOut(binding.getGoButtonSecondary(), false)
                    UiHelpers.fadeIn(binding.getFabTertiary(), false)
                    UiHelpers.fadeIn(binding.getBottomSheetAppBar(), false)
                    UiHelpers.fadeOut(binding.getAppBarLayout(), false)
                    binding.getFabSecondary().show(true)
                    BookingDetailActivity.applyBottomSheetPadding(activity)
                }
            }

            else -> if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                val binding = (activity as TripDetailActivity).binding() as TripDetailBinding
                UiHelpers.fadeOut(binding.getFabLeft(), false)
                activity.updateTrafficFab(false)
                // This throws a NullPointerException if the app bar has no content.
                binding.getAppBar().getContent()?.toolbar!!.setNavigationIcon(R.drawable.ic_dh1)
                UiHelpers.fadeOut(binding.getFabCenter(), false)
            } else {
                (activity as TripDetailActivity).showScreen(null)
                val binding = activity.binding() as TripDetailBinding
                UiHelpers.fadeIn(binding.getFabLeft(), false)
                binding.getAppBar().getContent()?.toolbar!!.setNavigationIcon(null)
                UiHelpers.fadeIn(binding.getFabCenter(), false)
                TripDetailActivity.adjustMapPadding(activity as TripDetailActivity)
            }
        }
    }
}
