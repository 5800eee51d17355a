package waypoint

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import app.ui.binding3.SituationDetailBinding
import ui.trip.TripPointLocationDetailItem

/**
 * One location-detail row of a trip point (LocationDetailsOnWaypointView): holds the row's binding
 * (view_single_location_detail) and shows the item through it.
 */
class LocationDetailItemView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    FrameLayout(context, attrs, defStyleAttr) {

    var binding: SituationDetailBinding? = null

    fun setItem(item: TripPointLocationDetailItem) {
        binding?.apply {
            setSituation(item)
            executePendingBindings()
        }
    }
}
