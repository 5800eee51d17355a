/*
 * Fetches availability for a product according to its selection workflow, then replaces
 * stateFlow's value with a DatePickerActiveState. A resolved product feeds a new schedule grid and
 * leads to either a SelectEndState with a CreateBooking navigation or an error state. Without a
 * resolved product, the returned error code, or a fixed fallback, builds an error state on the
 * previous grid config.
 */
package app.booking

import app.ui.event.CreateBooking
import app.booking3.BookingUtils
import com.quavatra.biz.api.msc.model.Product
import java.time.LocalDateTime
import com.quavatra.biz.api.msc.model.ProductSelectionWorkflow

suspend fun BookingViewModel.loadProductSelection(product: Product, startTime: LocalDateTime, endTime: LocalDateTime, schedule: TimeSelectionState, viewState: BaseState) {
    val workflow = product.selection?.workflow
    // Workflows other than the three listed, and a missing selection, skip the service call and
    // reach the final fallback branch.
    val searchResult = when (workflow) {
        ProductSelectionWorkflow.RENTAL -> productProvider.getProductAvailability(
            product.selection?.identifier ?: "",
            startTime,
            endTime
        )
        ProductSelectionWorkflow.VEHICLE, ProductSelectionWorkflow.VEHICLE_STATION_ROUNDTRIP -> productProvider.getBookableProduct(
            product.selection?.identifier ?: "",
            startTime,
            endTime
        )
        else -> null
    }
    // Non-null data that is not a Product throws ClassCastException here. Data is checked before
    // the error, so a result that carries both is handled as a success.
    val resolvedProduct = searchResult?.data as Product?
    // The services report a failure as the message's string resource (or null).
    val errorCode = searchResult?.error as Int?
    if (resolvedProduct != null) {
        this.product = resolvedProduct
        val occupancies = BookingUtils.getOccupancies(resolvedProduct) ?: emptyList()
        // These raw bounds may be null when passed to buildSchedule, while the next line
        // substitutes the current time. For a product with no start time, the grid gets null but
        // the states built below get now.
        val (startBound, endBound) = Pair(BookingUtils.getBookingStartTime(resolvedProduct)?.toLocalDateTime(), BookingUtils.getBookingEndTime(resolvedProduct)?.toLocalDateTime())
        val gridData = BookingViewModel.buildSchedule(occupancies, startBound, endBound)
        val (bookingStart, bookingEnd) = Pair(BookingUtils.getBookingStartTime(resolvedProduct)?.toLocalDateTime() ?: LocalDateTime.now(), BookingUtils.getBookingEndTime(resolvedProduct)?.toLocalDateTime() ?: LocalDateTime.now())
        if (BookingUtils.hasProductReference(resolvedProduct)) {
            this.product?.let {
                postNavigation(CreateBooking(it))
            }
            // The message and description come from the resolved product's type, while the label
            // comes from the requested product's type.
            val errorMessage = BookingViewModel.emptyMessageResId(this.product!!.productType)
            val productType = BookingViewModel.descriptionResId(this.product!!.productType)
            val reason = BookingViewModel.labelResId(this, product.productType)
            // Spinner items and both flags are carried over from the incoming schedule.
            val items = schedule.timeSpinnerItems
            val isDatePickerShowing = schedule.isStartDateSet
            val dateRange = schedule.isSelectionOverlappingOccupancy
            val end = SelectEndState(bookingStart, bookingEnd, errorMessage, productType, reason, items, isDatePickerShowing, dateRange)
            stateFlow.value = DatePickerActiveState(gridData, end, false)
        } else {
            val reason = BookingViewModel.labelResId(this, product.productType)
            val errorState = DatePickerErrorState(2131888103, bookingStart, bookingEnd, reason, 2131034244)
            stateFlow.value = DatePickerActiveState(gridData, errorState, false)
        }
    } else if (errorCode != null) {
        // No new grid is built here; the previous view state's config is reused.
        val gridData =
            viewState.config
        val reason = BookingViewModel.labelResId(this, product.productType)
        val errorState = DatePickerErrorState(
            errorCode,
            startTime,
            endTime,
            reason,
            2131034244
        )
        stateFlow.value = DatePickerActiveState(gridData, errorState, false)
    } else {
        // Differs from the error-code branch by a fixed message, a different last argument and a
        // snackbar.
        val gridData =
            viewState.config
        val reason = BookingViewModel.labelResId(this, product.productType)
        val errorState = DatePickerErrorState(
            2131888104,
            startTime,
            endTime,
            reason,
            2131034241
        )
        stateFlow.value = DatePickerActiveState(gridData, errorState, false)
        showDefaultSnackbar()
    }
}
