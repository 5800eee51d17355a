package app.booking

import com.google.firebase.components.AppUtils
import com.quavatra.biz.api.msc.model.Product
import kotlinx.coroutines.CoroutineScope

/**
 * Stores the product on the view model and publishes the initial
 * schedule and date/time selection state.
 */
internal class ProductDateSetupCoroutine(
    private val viewModel: BookingViewModel,
    private val product: Product
) : suspend (CoroutineScope) -> Unit {
    /**
     * Publishes the schedule and an initial selection state for product, then loads occupancy only
     * when both booking ends are preset.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Store the product and read its preset booking window
        viewModel.product = product
        // The product is stored first so the viewModel calls below run with it already set.
        val startDateTime = AppUtils.getBookingStartTime(product)
        // startDate and endDate are null when the product has no preset start or end.
        val startDate = if (startDateTime != null) startDateTime.toLocalDateTime() else null
        val endDateTime = AppUtils.getBookingEndTime(product)
        val endDate = if (endDateTime != null) endDateTime.toLocalDateTime() else null

        // Load occupancies from the product data
        val occupancies = AppUtils.getOccupancies(product) ?: emptyList()
        val productStart = AppUtils.getBookingStartTime(product)?.toLocalDateTime()
        val productEnd = AppUtils.getBookingEndTime(product)?.toLocalDateTime()
        // Null window ends are passed to buildSchedule as they are.
        val scheduleData = BookingViewModel.buildSchedule(occupancies, productStart, productEnd)

        // Both dates preset: use them as the selection
        val uiState: TimeSelectionState = if (
            AppUtils.getBookingStartTime(product) != null &&
            AppUtils.getBookingEndTime(product) != null
        ) {
            // This branch is taken only when start and end are both preset. A product with just
            // one of them falls through to the one-hour slot.
            LoadingState(
                BookingViewModel.resolveStartTime(viewModel, startDate),
                BookingViewModel.resolveStartTime(viewModel, endDate),
                BookingViewModel.hintResId(product.productType),
                BookingViewModel.descriptionResId(product.productType),
                timeSpinnerItems = BookingViewModel.allTimeSlots()
            )
        } else {
            // Otherwise start with a one-hour slot from the selected start
            val firstSlot = BookingViewModel.resolveStartTime(viewModel, startDate)
            // For example, a start of 10:00 gives a 10:00–11:00 slot, and that range is checked
            // for occupancy.
            val firstSlotEnd = firstSlot.plusHours(1L)
            val firstSlotOccupied = viewModel.isOccupied(firstSlot, firstSlotEnd)
            SelectStartState(
                firstSlot,
                firstSlotEnd,
                BookingViewModel.hintResId(product.productType),
                BookingViewModel.descriptionResId(product.productType),
                2131888070,
                BookingViewModel.allTimeSlots(),
                false,
                firstSlotOccupied
            )
        }

        // Update the stateFlow with the schedule information and initial UI state
        viewModel.stateFlow.value = DatePickerActiveState(scheduleData, uiState, false)

        // Load occupancy data when both dates are preset
        if (
            AppUtils.getBookingStartTime(product) != null &&
            AppUtils.getBookingEndTime(product) != null
        ) {
            // Runs only after stateFlow already holds the new state, so loadOccupancy starts with
            // product and LoadingState in place.
            viewModel.loadOccupancy()
        }
    }
}
