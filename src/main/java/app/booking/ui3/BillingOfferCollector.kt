/*
 * Reacts to the view state's displayed sheet: with none shown, it calls b() on the sheet
 * controller and then copies the selected cost center and credit billing account into the two
 * states. Otherwise it calls c().
 */
package app.booking.ui3

import androidx.compose.runtime.MutableState
import androidx.compose.material.ModalBottomSheetState

class BillingOfferCollector(
    private val viewModel: BookingCreationViewState,
    private val sheetController: ModalBottomSheetState,
    private val titleState: MutableState<String?>,
    private val accountState: MutableState<String?>
) {

    suspend fun collect() {

        if (viewModel.displayedSheet == null) {
            sheetController.b()

            titleState.value = viewModel.billing?.selectedCostCenterId
            accountState.value = viewModel.billing?.billingOfferSelected?.creditBillingAccountIdentifier
        } else {
            sheetController.c()
        }
    }
}
