/*
 * Chooses the step to show from the server's remaining error hints and posts it to stepState, with
 * its position in steps and the total. loadStep and signOut only launch continuations in
 * viewModelScope. The load sets msp and hands each meta model emission, with the hints, to an
 * OptionsCollector. updateStep reads metaModel and steps as they stand at each call, so their
 * values at that moment decide the payment check and the position.
 */
package app.base

import app.account.edit.getMissingFieldNames
import app.account.session.AccountSessionManager
import app.account.session.SessionStateManager
import app.billing.result.MetamodelProvider
import app.favorites.MspCache
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import com.quavatra.android.fluidhub.data.error.ErrorHintParser
import com.quavatra.android.fluidhub.data.error.ServerError.ErrorHint
import com.quavatra.biz.api.msc.model.MetaModel
import com.quavatra.biz.api.msc.model.Msp
import app.hints.BookingDetailContent
import app.base.AccountOption.helpOption
import app.base.AccountOption.paymentOption
import app.base.AccountOption.profileOption
import app.base.AccountOption.smsOption
import app.base.LogoutOption.logoutOption
import ui.state.BaseViewModel

class StepViewModel(
    val applicationStateProvider: SessionStateManager,
    val metamodelProvider: MetamodelProvider,
    val authenticationService: AccountSessionManager,
    val mspProvider: MspCache
) : BaseViewModel() {

    var metaModel: MetaModel? = null
    var msp: Msp? = null
    /**
     * updateStep takes index plus one as the position, so an option missing from this list, or an
     * empty list, gives 0.
     */
    var steps: List<BookingDetailContent> = emptyList()
    /**
     * postValue lets any thread update it; values posted before the main thread runs collapse to
     * the latest.
     */
    val stepState = MutableLiveData<IncompleteStep>()

    /** The step to show and the hints still open (the profile screen's name for [stepState]). */
    val uiState: LiveData<IncompleteStep>
        get() = stepState

    /**
     * Loads the meta model [metamodelId] and builds the steps from the server's [hints]; the step shown follows
     * each emission of the meta model.
     */
    fun loadStep(metamodelId: String, hints: List<ErrorHint>) {
        // Collection lasts until the flow completes or viewModelScope is cancelled when the view
        // model is cleared.
        viewModelScope.launch { metamodelLoadContinuation(this@StepViewModel, metamodelId, hints) }
    }

    /** Shows the step for the [hints] still open (after one was resolved or dropped). */
    fun setHints(hints: List<ErrorHint>) = updateStep(hints)

    /** Signs the user out (the profile menu's log out): the device's bindings are removed. */
    fun signOut() {
        viewModelScope.launch { authenticateContinuation(this@StepViewModel) }
    }

    fun updateStep(remainingHints: List<ErrorHint>) {
        // The checks run in this order and the first match wins, so hints for both consents and a
        // phone give profileOption. Example: with steps [profile, payment, sms] and a hint
        // 'user.consents', step 1 of 3 is posted.
        val dashboardState = if (hasConsentsHint(remainingHints)) {
            profileOption
        } else if (hasMetaModelHint(remainingHints)) {
            paymentOption
        } else if (hasPhoneHint(remainingHints)) {
            smsOption
        } else if (hasDrivingLicenseHint(remainingHints)) {
            helpOption
        } else if (ErrorHintParser.findTspId(remainingHints) != null) {
            // Looked up again; the check above already found it non-null.
            ErrorMessageOption(ErrorHintParser.findTspId(remainingHints)!!)
        } else {
            logoutOption
        }
        stepState.postValue(IncompleteStep(
            dashboardState,
            steps.indexOf(dashboardState) + 1,
            steps.size,
            remainingHints
        ))
    }


    /**
     * Matches keys exactly against the meta model's missing field names; true on the first match,
     * false for empty hints.
     */
    fun hasMetaModelHint(hints: List<ErrorHint>): Boolean {
        val hintKeys = metaModel.getMissingFieldNames()
        hints.forEach {
            if (hintKeys.contains(it.key)) {
                return true
            }
        }
        return false
    }

    companion object {

        /**
         * Substring match, so a key such as 'user.consents.terms' counts.
         */
        fun hasConsentsHint(hints: List<ErrorHint>): Boolean {
            hints.forEach {
                if (it.key.contains("consents")) {
                    return true
                }
            }
            return false
        }

        fun hasPhoneHint(hints: List<ErrorHint>): Boolean {
            hints.forEach {
                // Prefix match, so a key like 'phoneNumber.mobile' counts.
                if (it.key.startsWith("phoneNumber") || it.key.startsWith("phoneNumberUnverified")) {
                    return true
                }
            }
            return false
        }

        fun hasDrivingLicenseHint(hints: List<ErrorHint>): Boolean {
            hints.forEach {
                // Substring match on the validation state key anywhere in the hint key.
                if (it.key.contains("drivingLicense.validation.state")) {
                    return true
                }
            }
            return false
        }
    }
}
