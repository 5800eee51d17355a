/*
 * Holds the user being edited as LiveData and rebuilds it immutably on each change. updateField
 * and updateUserImage copy the current user with one field replaced. The companion's saveAccount
 * and checkPhoneField drive saving and validation, working with EditStateAction, which toggles the
 * loading and photo-selection flags or shows a snackbar. Validation walks metaModel's fields and
 * records the first failing field name in phoneErrorField.
 */
package app.account.edit

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.billing.result.UserProvider
import app.phone.InputState
import app.booking3.getUserFieldValue
import app.booking3.isFieldValueValid
import app.booking3.updateBillingInfoField
import app.model.DatePickerOptions
import app.ui.event.CountryPickerRequest
import app.ui.event.DatePickerRequest
import com.quavatra.biz.api.msc.model.Field
import com.quavatra.biz.api.msc.model.MetaModel
import com.quavatra.biz.api.msc.model.User
import com.quavatra.biz.api.msc.model.UserDrivingLicense
import com.quavatra.biz.api.msc.model.UserVehicle
import java.time.LocalDate
import kotlinx.coroutines.launch
import ui.state.BaseViewModel
import ui.text.watch.CountryPicker

abstract class EditAccountViewModel(
    val userProvider: UserProvider,
    val phoneUtil: InputState
) : BaseViewModel() {

    /**
     * The working copy of the user. Every edit replaces it with a new copy, and getUser
     * substitutes an all-null user while it is empty.
     */
    val userData: MutableLiveData<User?> = MutableLiveData()
    /** The user as loaded, before any edit (PhoneVerificationViewModel compares it with userData). */
    val isUpdating: MutableLiveData<User?> = MutableLiveData()
    /**
     * Supplies the field list that checkPhoneField validates; while it is null, validation always
     * fails.
     */
    val metaModel: MutableLiveData<MetaModel?> = MutableLiveData()
    val photoSelectionVisible: MutableLiveData<Boolean?> = MutableLiveData()
    val loadingVisible: MutableLiveData<Boolean?> = MutableLiveData()
    /**
     * Name of the first field that failed validation, or null. It is cleared at the start of every
     * edit and every check.
     */
    val phoneErrorField: MutableLiveData<String?> = MutableLiveData()

    /**
     * Clears only "image" or "vehicle.image". A null field or any other name reposts the user
     * unchanged, and with no vehicle the vehicle stays null.
     */
    fun updateUserImage(field: Field?) {
        val updatedUserData: User = when (field?.fieldName) {
            "image" -> getUser().copy(
                image = null,
            )
            "vehicle.image" -> getUser().copy(
                vehicle = getUser().vehicle?.copy(image = null),
            )
            else -> getUser()
        }
        userData.value = updatedUserData
    }

    fun updateField(field: Field, value: Any?) {
        phoneErrorField.value = null

        val currentUserData = getUser()
        // an empty text input clears the value
        val fieldValue = if (value is String && value.length == 0) null else value
        // An unlisted field name keeps the user unchanged. A value of the wrong type for a listed
        // field throws ClassCastException from its cast.
        val updatedUserData: User = when (field.fieldName) {
            "image" -> currentUserData.copy(
                image = fieldValue as ByteArray?,
            )
            "firstName" -> currentUserData.copy(
                firstName = fieldValue as String?,
            )
            "lastName" -> currentUserData.copy(
                lastName = fieldValue as String?,
            )
            "dateOfBirth" -> currentUserData.copy(
                dateOfBirth = fieldValue as LocalDate?,
            )
            "email" -> currentUserData.copy(
                email = fieldValue as String?,
            )
            "phoneNumber" -> currentUserData.copy(
                phoneNumber = fieldValue as String?,
            )
            "gender" -> currentUserData.copy(
                gender = fieldValue as User.Gender?,
            )
            "billingInfo.firstName", "billingInfo.lastName", "billingInfo.company", "billingInfo.phoneNumber",
            "billingInfo.address.addressLine1", "billingInfo.address.addressLine2",
            "billingInfo.address.city", "billingInfo.address.postalCode",
            "billingInfo.address.country" -> currentUserData.copy(
                billingInfo = updateBillingInfoField(currentUserData.billingInfo,
                    field,
                    fieldValue
                ),
            )
            "vehicle.make", "vehicle.model", "vehicle.image",
            "vehicle.year", "vehicle.carbonEmissions", "vehicle.licensePlate", "vehicle.driveType",
            "vehicle.color" -> {
                // A user without a vehicle starts from an all-null vehicle, so setting the first
                // vehicle field creates one.
                val vehicle = currentUserData.vehicle ?: UserVehicle(null, null, null, null, null, null)
                currentUserData.copy(
                    vehicle = when (field.fieldName) {
                        "vehicle.make" -> vehicle.copy(make = fieldValue as String?)
                        "vehicle.year" -> vehicle.copy(year = fieldValue as Int?)
                        "vehicle.carbonEmissions" -> vehicle.copy(carbonEmissions = fieldValue as Int?)
                        "vehicle.color" -> vehicle.copy(color = fieldValue as String?)
                        "vehicle.image" -> vehicle.copy(image = fieldValue as ByteArray?)
                        "vehicle.model" -> vehicle.copy(model = fieldValue as String?)
                        "vehicle.driveType" -> {
                            // Example: emissions 120 with driveType ELECTRIC or null become null,
                            // while any other drive type keeps 120.
                            val driveType = fieldValue as UserVehicle.DriveType?
                            vehicle.copy(
                                // emissions are dropped without a drive type or for electric vehicles
                                carbonEmissions = vehicle.carbonEmissions?.takeIf {
                                    driveType != null && driveType != UserVehicle.DriveType.ELECTRIC
                                },
                                driveType = driveType,
                            )
                        }
                        "vehicle.licensePlate" -> vehicle.copy(licensePlate = fieldValue as String?)
                        else -> throw UnsupportedOperationException()
                    },
                )
            }
            "drivingLicense.number", "drivingLicense.country" ,"drivingLicense.expiryDate" -> {
                // As with the vehicle, a missing licence starts all-null so a single field can be
                // set.
                val drivingLicense = currentUserData.drivingLicense ?: UserDrivingLicense(null, null, null, null)
                currentUserData.copy(
                    drivingLicense = when (field.fieldName) {
                        "drivingLicense.country" -> drivingLicense.copy(country = fieldValue as String?)
                        "drivingLicense.expiryDate" -> drivingLicense.copy(expiryDate = fieldValue as LocalDate?)
                        "drivingLicense.number" -> drivingLicense.copy(number = fieldValue as String?)
                        else -> throw UnsupportedOperationException()
                    },
                )
            }
            else -> currentUserData
        }

        // Assigning value requires the main thread, because it uses LiveData's setValue.
        userData.value = updatedUserData
    }

    /** A date field's picker: the screen's navigator shows it and hands the picked date to [options]. */
    fun showDatePicker(options: DatePickerOptions) {
        postNavigation(DatePickerRequest(options))
    }

    /** A country field's picker: the screen's navigator opens it; the picker hands the chosen country to its listener. */
    fun showCountryPicker(picker: CountryPicker) {
        postNavigation(CountryPickerRequest(picker))
    }

    fun getUser(): User {
        // Never returns null, so every copy in the edit methods has a base even before any user
        // data has loaded.
        return userData.value ?: User(null, null, null, null, null, null, null, null, null, null, null, null, null)
    }

    companion object {
        /**
         * Shows loading before launching, then checks the account in viewModelScope. Failure shows
         * the default snackbar, success calls onFieldsUpdated, and loading is hidden once the
         * update has been attempted.
         */
        fun saveAccount(EditStateViewModel: EditAccountViewModel, onFieldsUpdated: () -> Unit) {

            val stateAction = EditStateAction(EditStateViewModel, 1)
            val stateActionFinish = EditStateAction(EditStateViewModel, 3)
            val stateActionActiveButton = EditStateAction(EditStateViewModel, 2)
            stateAction()
            EditStateViewModel.viewModelScope.launch(block = {
                CheckAccountCoroutine(
                    EditStateViewModel,
                    stateActionFinish, onFieldsUpdated, stateActionActiveButton
                )
            })
        }

        fun checkPhoneField(viewModel: EditAccountViewModel, onFieldsUpdated: () -> Unit) {
            // State 0 makes photoSelectionVisible true; it runs only when validation fails.
            val stateAction = EditStateAction(viewModel, 0)

            val errorField: String? = "phoneNumber"
            viewModel.phoneErrorField.value = null
            val userData = viewModel.getUser()
            val metaModel = viewModel.metaModel.value

            val phoneUtil: InputState = viewModel.phoneUtil
            // all stops at the first failing field. An empty field list counts as valid, but a
            // null metaModel counts as invalid.
            val isUserDataIsValid: Boolean = metaModel != null && metaModel.fields.withoutNeverModifiable().all { field: Field ->
                val phoneFieldIsValid: String? = field.fieldName

                // The two phone fields are checked with isValidPhoneIfPresent and phoneUtil; all
                // other fields use isFieldValueValid.
                if (arrayOf(
                        "phoneNumber", "billingInfo.phoneNumber"
                    ).toMutableList().contains(phoneFieldIsValid)
                ) {
                    val value = (userData.getUserFieldValue(field) as String?)
                    field.isValidPhoneIfPresent(value, phoneUtil)
                } else {
                    field.isFieldValueValid(userData.getUserFieldValue(field))
                }

            }

            if (isUserDataIsValid) {
                onFieldsUpdated.invoke()
            } else {
                stateAction()
            }
            if (!isUserDataIsValid) {
                // Repeats the same checks in the same order to find the first failing field name.
                // This is null if metaModel is null.
                val firstInvalidField = viewModel.getUser().let { userData ->
                    viewModel.metaModel.value?.fields?.withoutNeverModifiable()?.firstOrNull {
                        phoneUtil.run {
                            val phoneFieldIsValid: String? = it.fieldName
                            if (arrayListOf(errorField, "billingInfo.phoneNumber")
                                    .contains(phoneFieldIsValid)
                            ) {
                                it.isValidPhoneIfPresent(
                                    (userData.getUserFieldValue(
                                        it
                                    ) as String?), this
                                )
                            } else it.isFieldValueValid(userData.getUserFieldValue(it))
                        }.not()
                    }?.fieldName
                }
                viewModel.phoneErrorField.value = firstInvalidField
            }
        }
    }
}
