package app.damage.report

import app.auth3.AuthGateway
import app.favorites.BookingRepository as RentalBookingChecker
import app.damage.report.DamagePhoto as LoadedProductListState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import ui.state.BaseViewModel

class TorreTixViewModel(
    val rentalProvider: RentalBookingChecker,
    val tokenProvider: AuthGateway
) :
    BaseViewModel() {
    internal var tspId: String? = null
    internal var bookingId: String? = null
    internal var token: String? = null
    /**
     * Every screen starts in GalsaLiaState until the fetch replaces it.
     */
    internal val state = MutableStateFlow<DamageState>(GalsaLiaState)
    /**
     * Observers get a read-only view; only code in this package writes through state.
     */
    val stateFlow = state.asStateFlow()
    internal var checkForDamages: CheckForDamages? = null

    /**
     * This only acts while the state is ReportDamage; otherwise the image is dropped. Passing null
     * clears the image. Every other field is copied over, and StateFlow emits only when the new
     * value is unequal.
     */
    fun setUserProvidedImage(userProvidedImage: LoadedProductListState?) {
        val reportDamage = state.value as? ReportDamage
        if (reportDamage != null) {
            state.value =
                    ReportDamage(
                            vehicleImage = reportDamage.vehicleImage,
                            damagedVehicleParts = reportDamage.damagedVehicleParts,
                            tspId = reportDamage.tspId,
                            userProvidedImage = userProvidedImage,
                            bookingId = reportDamage.bookingId,
                    )
        }
    }

    /**
     * The check's Next: steps through the vehicle's images; the step after the last ends the check. The step shown is
     * saved for [restoreCheck] and [reportDamage]. Other states are left as they are.
     */
    fun showNextImage() {
        val value = state.value as? CheckForDamages ?: return
        if (value.currentViewIndex < value.vehicleImages.size - 1) {
            state.value = value.copy(currentViewIndex = value.currentViewIndex + 1).also { checkForDamages = it }
        } else {
            state.value = StepperEndState
        }
    }

    /** Back to the last saved step of the check; nothing happens when none was saved. */
    fun restoreCheck() {
        checkForDamages?.let { state.value = it }
    }

    /** Report damage: the report step for the image of the saved step, with its damaged parts. */
    fun reportDamage() {
        val check = checkForDamages ?: return
        state.value = ReportDamage(
            vehicleImage = check.vehicleImages[check.currentViewIndex],
            damagedVehicleParts = check.getVisibleDamagedParts(),
            tspId = tspId,
            bookingId = bookingId,
        )
    }
}
