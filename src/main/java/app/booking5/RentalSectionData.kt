/*
 * Holds a rental section's inputs: a time-range flag, the workflow, optional start and end times,
 * an optional header string resource and the slot availability.
 */
package app.booking5

import androidx.annotation.StringRes
import com.quavatra.biz.api.msc.model.ProductSelectionWorkflow
import java.time.LocalDateTime

data class RentalSectionData(
    val showTimeRange: Boolean,
    val productSelectionWorkflow: ProductSelectionWorkflow,
    val startDateTime: LocalDateTime?,
    val endDateTime: LocalDateTime?,
    @StringRes val headerTextResId: Int?,
    val type: SlotAvailability,
)
