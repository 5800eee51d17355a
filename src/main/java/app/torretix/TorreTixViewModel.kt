package app.torretix

import app.favorites.BookingRepository as RentalBookingChecker
import app.favorites.TspRepository
import ui.state.BaseViewModel
import com.quavatra.biz.api.msc.model.GreenwheelsDamageType
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import androidx.lifecycle.viewModelScope
import app.damage.report.DamagePhoto
import kotlinx.coroutines.launch

class TorreTixViewModel(
    val tspProvider: TspRepository,
    val rentalProvider: RentalBookingChecker
) : BaseViewModel() {
    /**
     * SubmitTorreTixJob needs this to be non-null. reset sets it back to null.
     */
    var rentalId: String? = null
    val isSubmitting = MutableStateFlow(false)
    val isSubmittingFlow = isSubmitting.asStateFlow()
    /**
     * Like errorEvents, this is a one-shot event flow with no replay; collectors see only
     * emissions made while they are subscribed.
     */
    val uploadSuccessEvents = MutableSharedFlow<Boolean>()
    val uploadSuccessFlow = uploadSuccessEvents.asSharedFlow()
    val errorEvents = MutableSharedFlow<Boolean>()
    val errorFlow = errorEvents.asSharedFlow()
    val damageTypeState = MutableStateFlow<GreenwheelsDamageType?>(null)
    val damageTypeFlow = damageTypeState.asStateFlow()
    val descriptionState = MutableStateFlow<String?>(null)
    val descriptionFlow = descriptionState.asStateFlow()
    val canSubmitState = MutableStateFlow(false)
    val canSubmitFlow = canSubmitState.asStateFlow()
    /**
     * Leaves canSubmitState unchanged; SubmitTorreTixJob clears it separately after calling
     * this.
     */
    fun reset() {
        rentalId = null
        isSubmitting.value = false
        damageTypeState.value = null
        descriptionState.value = null
    }

    fun onDamageTypeSelected(type: GreenwheelsDamageType) {
        damageTypeState.value = type
    }

    fun onDamageDescriptionChanged(description: String) {
        descriptionState.value = description
    }

    /**
     * Sends the report of booking [documentId] with [document] (its photo) once the damaged part ([rentalId]) and the
     * damage type are chosen; else only the upload-success event goes out.
     */
    fun submitTorreTix(documentId: String?, document: DamagePhoto?) {
        if (documentId != null && rentalId != null && document != null && damageTypeState.value != null) {
            // canSubmitState is set before the job starts, so it is already true while the job runs.
            canSubmitState.value = true
            viewModelScope.launch(block = SubmitTorreTixJob(this, documentId, document))
            return
        }
        viewModelScope.launch(block = UploadSuccessJob(this))
    }
}
