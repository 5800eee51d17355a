package app.license

import androidx.lifecycle.viewModelScope
import app.account2.UserRepository
import kotlinx.coroutines.launch
import app.format.DisplayFormatter
import com.quavatra.android.fluidhub.R
import com.quavatra.biz.api.msc.model.UserAccount
import app.resources.ResourceStrings
import app.ui.model.DriverLicenseStatusData
import java.util.Locale

/** Follows the signed-in user while the view model lives; each call (the account screen's resume) replaces the running collection. */
fun LicenseViewModel.collectUser() {
    userJob?.cancel()
    userJob = viewModelScope.launch { UserCollectCoroutine(this@collectUser)() }
}

class UserCollectCoroutine(
    private val viewModel: LicenseViewModel,
) {
    /**
     * The cast throws if userProvider is not a UserRepository. collect suspends for as long as the
     * flow keeps emitting.
     */
    suspend operator fun invoke() {
        ((viewModel.userProvider as UserRepository).observeUserWith(null)).collect { showUser(it) }
    }

    /**
     * Puts the user into the view model: the current user, the data rows (name when both parts are set, e-mail,
     * date of birth, phone) and the driving licence (number, expiry, country; "missing" without one). This is the
     * plain part of the compiled collector (app/ridesharing2/EffectHandler kind 5); its vehicle, billing and gender
     * rows, profile image and account options need pieces declared nowhere (see notes r6-account2).
     */
    private fun showUser(user: UserAccount) {
        viewModel.currentUser = user
        val data = user.userData
        val res = ResourceStrings.resources!!
        viewModel.userDataItems.postValue(buildList {
            if (data.firstName != null && data.lastName != null) {
                add(UserDataItem(res.getString(R.string.driver_license_name_label), data.firstName + " " + data.lastName))
            }
            data.email?.let { add(UserDataItem(res.getString(R.string.driver_license_email_label), it)) }
            data.dateOfBirth?.let {
                add(UserDataItem(res.getString(R.string.driver_license_date_of_birth_label), DisplayFormatter.formatDate(it)))
            }
            add(UserDataItem(res.getString(R.string.driver_license_phone_label), data.phoneNumber, renderValueAsPhoneNumber = true))
        })
        val license = data.drivingLicense
        viewModel.licenseState.postValue(
            if (license != null) {
                DriverLicenseState(
                    number = license.number,
                    expiryDate = license.expiryDate?.let {
                        res.getString(R.string.driver_license_expiry_date_label, DisplayFormatter.formatDate(it))
                    },
                    country = license.country?.let { Locale("", it).displayCountry },
                )
            } else {
                DriverLicenseState(statusData = DriverLicenseStatusData(statusText = res.getString(R.string.driver_license_missing_label)))
            }
        )
    }
}
