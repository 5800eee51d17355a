/*
 * Renders one editable profile field inside a lazy list, choosing from the field's dotted name
 * which input to show and which part of the user it reads. UserFieldItem holds the field, the
 * edited user, the last saved user, callbacks and caller-owned MutableState objects. renderField
 * switches on the field name and passes these into text, phone, date, dropdown, address and image
 * inputs. Edits leave through callbacks, mostly onTextChange with the field and the new value, and
 * never change the user here, so the caller must rebuild the item with an updated user for the
 * input to show the edit. Shown values come from the edited user, lock decisions from the saved
 * user, and dropdown flags and chosen indexes live in state the caller keeps across
 * recompositions.
 */
package app.profile
import com.quavatra.android.fluidhub.R

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import app.AppContext
import ui.text.watch.CountryPicker
import app.ui.watch.CountryPickerBuilder
import com.quavatra.biz.api.msc.model.Field
import com.quavatra.biz.api.msc.model.User
import com.quavatra.biz.api.msc.model.UserVehicle
import java.time.LocalDate
import java.util.Locale

/**
 * Bundles everything one field row needs and holds no state of its own. The MutableState
 * parameters belong to the caller, so open flags and chosen indexes survive recomposition and can
 * be read across items. For example, driveTypeIndex is written by the drive-type entry and read by
 * the carbon-emissions entry. primaryField and secondaryField decide how the postal-code and city
 * entries are laid out. showPhoneHint only affects the main phone entry.
 */
class UserFieldItem(
    val field: Field,
    val user: User?,
    val savedUser: User?,
    val onImagePick: (Field, ByteArray?) -> Unit,
    val enabled: Boolean,
    val onTextChange: (Field, Any?) -> Unit,
    val label: String,
    val onDateChange: (LocalDate?) -> Unit,
    val onOptionSelected: (CountryPicker) -> Unit,
    val phoneTransformation: VisualTransformation,
    val primaryField: Field?,
    val secondaryField: Field?,
    val genderState: MutableState<Boolean>,
    val genderIndex: MutableState<Int?>,
    val genderOptions: MutableState<List<String>>,
    val showPhoneHint: Boolean,
    val countryExpanded: MutableState<Boolean>,
    val billingCountryExpanded: MutableState<Boolean>,
    val driveTypeExpanded: MutableState<Boolean>,
    val driveTypeIndex: MutableState<Int?>,
    val driveTypeOptions: MutableState<List<String>>,
) {

    /**
     * Lets an instance be called like a composable from a lazy list item block, as in
     * fieldItem(this); it only forwards to renderField.
     */
    @Composable
    operator fun invoke(item: LazyItemScope) {
        renderField(item)
    }

    @Composable
    fun renderField(
        item: LazyItemScope,
    ) {

        // Matches the exact fieldName string, with nested properties written using dots; a name
        // not listed here falls through the when, which has no else branch, so nothing is emitted.
        // Text-like entries share one pattern: the shown value comes from user, while the lock
        // flag comes from the same property of savedUser. So a value that is already saved can
        // lock the input while an unsaved edit is still displayed.
        when (field.fieldName) {
            "firstName" -> renderTextField(
                value = user?.firstName,
                onChange = onTextChange,
                label = label,
                field = field,
                autofillType = AutofillType.PersonFirstName,
                keyboardOptions = KeyboardOptions(
                    capitalization = KeyboardCapitalization.Words,
                    keyboardType = KeyboardType.Text,
                    imeAction = ImeAction.Done,
                ),
                enabled = enabled,
                isLocked = isLockedWhenPresent(field, savedUser?.firstName)
            )

            "lastName" -> renderTextField(
                value = user?.lastName,
                onChange = onTextChange,
                label = label,
                field = field,
                autofillType = AutofillType.PersonLastName,
                keyboardOptions = KeyboardOptions(
                    capitalization = KeyboardCapitalization.Words,
                    keyboardType = KeyboardType.Text,
                    imeAction = ImeAction.Done,
                ),
                enabled = enabled,
                isLocked = isLockedWhenPresent(field, savedUser?.lastName)
            )

            "email" -> renderTextField(
                value = user?.email,
                onChange = onTextChange,
                label = label,
                field = field,
                autofillType = AutofillType.EmailAddress,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Email,
                    imeAction = ImeAction.Done,
                ),
                enabled = enabled,
                isLocked = isLockedWhenPresent(field, savedUser?.email)
            )

            "gender" -> {
                // Options are read from caller state on each composition, so replacing
                // genderOptions.value rebuilds the list.
                val options = genderOptions.value

                // The open flag and the chosen index live in genderState and genderIndex, and the
                // remembered lambda writes the flag back. On selection the index is stored, and
                // the option text at that index, not the index, is sent through onTextChange; with
                // options ["A", "B"], picking 1 reports "B".
                Dropdown(
                    expanded = genderState.value,
                    onExpandedChange = remember<(Boolean) -> Unit> { { genderState.value = it } },
                    options = options,
                    label = label.appendRequiredMark(field.required),
                    modifier = Modifier.padding(bottom = 22.dp).fillMaxWidth(),
                    selectedIndex = genderIndex.value,
                    acceptsValue = true,
                    isLocked = isLockedWhenPresent(field, savedUser?.gender),
                    enabled = enabled,
                    showMarker = field.required,
                    onOptionSelected = { index ->
                        genderIndex.value = index
                        onTextChange(field, genderOptions.value[index])
                    }
                )

            }

            "dateOfBirth" -> {
                val date = user?.dateOfBirth
                // A pick sends the LocalDate through onTextChange and clearing sends null, so the
                // caller gets the same callback for both setting and clearing; onDateChange is
                // passed on as well, with isDateOfBirth true and isExpiryDate false.
                LabeledDateField(
                    date = date,
                    onDateSelected = { onTextChange(field, it) },
                    label = label.appendRequiredMark(field.required),
                    onClearDate = { onTextChange(field, null) },
                    isLocked = isLockedWhenPresent(field, savedUser?.dateOfBirth),
                    onDateChange = onDateChange,
                    enabled = enabled,
                    isDateOfBirth = true,
                    isExpiryDate = false,
                    titleRes = R.string.user_date_of_birth,
                    field = field,
                )
            }

            "phoneNumber" -> {
                Column {
                    // A missing user or number becomes an empty string, so the phone input always
                    // gets a non-null value.
                    val phoneNumber = user?.phoneNumber ?: ""
                    renderPhoneField(
                        field = field,
                        value = phoneNumber,
                        onValueChange = { onTextChange(field, it) },
                        onOptionSelected = onOptionSelected,
                        enabled = enabled,
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Number,
                            imeAction = ImeAction.Done,
                        ),
                        visualTransformation = phoneTransformation,
                        isLocked = isLockedWhenPresent(field, savedUser?.phoneNumber),
                    )

                    // The hint appears only under the main phone entry, at 85% of the width, and
                    // only while the caller's showPhoneHint flag is true.
                    if (showPhoneHint)
                        Text(
                            text = stringResource(R.string.registration_phone_hint),
                            modifier = Modifier.fillMaxWidth(0.85f).padding(bottom = 12.dp),
                            style = MaterialTheme.typography.bodyLarge,
                        )
                }
            }

            "drivingLicense.number" -> {
                // A missing user, licence or number gives null, which renderTextField receives
                // unchanged.
                val number = user?.drivingLicense?.number
                renderTextField(
                    value = number,
                    onChange = onTextChange,
                    label = label,
                    field = field,
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Number,
                        imeAction = ImeAction.Done,
                    ),
                    enabled = enabled,
                    isLocked = isLockedWhenPresent(field, savedUser?.drivingLicense?.number),
                )
            }

            "drivingLicense.expiryDate" -> {
                val value = user?.drivingLicense?.expiryDate
                // Shadows the class-level label with the required-marked version, for this entry
                // only.
                val label = label.appendRequiredMark(field.required)

                LabeledDateField(
                    date = value,
                    onDateSelected = { onTextChange(field, it) },
                    label = label,
                    onClearDate = { onTextChange(field, null) },
                    isLocked = isLockedWhenPresent(field, savedUser?.drivingLicense?.expiryDate),
                    onDateChange = onDateChange,
                    enabled = enabled,
                    isDateOfBirth = false,
                    isExpiryDate = true,
                    titleRes = R.string.user_driving_license_expiry_date,
                    field = field,
                )
            }

            "drivingLicense.country" -> {
                // Built anew on every composition, not remembered
                val picker = CountryPicker(
                    CountryPickerBuilder().apply {
                        // LocalContext.current is read here because the apply block runs during
                        // composition; the picker's listener sends the chosen country straight to
                        // onTextChange with this field.
                        context = LocalContext.current
                        listener = { country -> onTextChange(field, country) }
                    }
                )
                // The stored value is treated as a region code: Locale("", code).displayCountry
                // turns it into a country name in the default locale, so "DE" shows as "Germany"
                // when that locale is English.
                val value = user?.drivingLicense?.country

                // Keyed on the raw code, the name is recomputed only when the code changes; a null
                // code gives a null name.
                val displayValue = remember(value) {
                    mutableStateOf(value?.let { Locale("", it).displayCountry })
                }.value
                // The dropdown holds a single option, the current country name or an empty string;
                // choosing a country happens in the picker, not in this list.
                val countryOptions = remember(displayValue) {
                    mutableStateOf(listOf(displayValue ?: ""))
                }.value

                // Every change of the open flag, opening or closing, also hands the picker to
                // onOptionSelected, so the caller decides how the picker is shown. selectedIndex
                // stays 0 even when no country is set, which points at the empty-string option.
                // acceptsValue comes from isAlwaysModifiableOptional, and the label is passed
                // without appendRequiredMark.
                Dropdown(
                    expanded = countryExpanded.value,
                    onExpandedChange = {
                        countryExpanded.value = it
                        onOptionSelected(picker)
                    },
                    options = countryOptions,
                    label = label,
                    modifier = Modifier.fillMaxWidth(),
                    selectedIndex = 0,
                    acceptsValue = isAlwaysModifiableOptional(field),
                    isLocked = isLockedWhenPresent(field, savedUser?.drivingLicense?.country),
                    enabled = enabled,
                    showMarker = field.required,
                    onOptionSelected = { onTextChange(field, it) }
                )
            }

            "vehicle.make" -> {
                val make = user?.vehicle?.make
                renderTextField(
                    value = make,
                    onChange = onTextChange,
                    label = label,
                    field = field,
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Text,
                        imeAction = ImeAction.Done,
                    ),
                    enabled = enabled,
                    isLocked = isLockedWhenPresent(field, savedUser?.vehicle?.make),
                )
            }

            "vehicle.model" -> {
                val model = user?.vehicle?.model
                renderTextField(
                    value = model,
                    onChange = onTextChange,
                    label = label,
                    field = field,
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Text,
                        imeAction = ImeAction.Done,
                    ),
                    enabled = enabled,
                    isLocked = isLockedWhenPresent(field, savedUser?.vehicle?.model),
                )
            }

            "vehicle.year" -> {
                // Follows the same text path as make and model but with a numeric keyboard; the
                // keyboard type only hints at the input method and does not limit the characters
                // that can be entered.
                val year = user?.vehicle?.year
                renderTextField(
                    value = year,
                    onChange = onTextChange,
                    label = label,
                    field = field,
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Number,
                        imeAction = ImeAction.Done,
                    ),
                    enabled = enabled,
                    isLocked = isLockedWhenPresent(field, savedUser?.vehicle?.year),
                )
            }

            "vehicle.licensePlate" -> {
                val licensePlate = user?.vehicle?.licensePlate
                renderTextField(
                    value = licensePlate,
                    onChange = onTextChange,
                    label = label,
                    field = field,
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Text,
                        imeAction = ImeAction.Done,
                    ),
                    enabled = enabled,
                    isLocked = isLockedWhenPresent(field, savedUser?.vehicle?.licensePlate),
                )
            }

            "vehicle.color" -> {
                val color = user?.vehicle?.color
                renderTextField(
                    value = color,
                    onChange = onTextChange,
                    label = label,
                    field = field,
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Text,
                        imeAction = ImeAction.Done,
                    ),
                    enabled = enabled,
                    isLocked = isLockedWhenPresent(field, savedUser?.vehicle?.color),
                )
            }

            "vehicle.driveType" -> {

                // Drive type state is read from caller-held objects; the index written here is the
                // one the carbon-emissions entry reads to decide its visibility.
                val expanded = driveTypeExpanded
                val selectedIndex = driveTypeIndex.value
                val options = driveTypeOptions.value

                // isLocked is fixed to false, so, unlike most entries, a saved drive type does not
                // lock this dropdown. The selected option's text, not its index, goes to
                // onTextChange.
                Dropdown(
                    expanded = expanded.value,
                    onExpandedChange = remember<(Boolean) -> Unit> { { expanded.value = it } },
                    options = options,
                    selectedIndex = selectedIndex,
                    label = label.appendRequiredMark(field.required),
                    modifier = Modifier.padding(bottom = 22.dp).fillMaxWidth(),
                    onOptionSelected = { index ->
                        driveTypeIndex.value = index
                        onTextChange(field, driveTypeOptions.value[index])
                    },
                    showMarker = field.required,
                    enabled = enabled,
                    acceptsValue = true,
                    isLocked = false,
                )
            }

            "vehicle.carbonEmissions" -> {

                // The dropdown index is used as a DriveType ordinal, so driveTypeOptions must list
                // the types in the order of DriveType.entries. A null index becomes -1, for which
                // getOrNull returns null; an index past the end also gives null.
                val driveType = UserVehicle.DriveType.entries.getOrNull(driveTypeIndex.value ?: -1)
                // Hidden while no drive type is chosen and for ELECTRIC, shown for every other
                // type.
                val show = driveType != null && driveType != UserVehicle.DriveType.ELECTRIC

                // Showing the field fades and expands it in; no exit transition is given, so
                // AnimatedVisibility's default exit runs when it hides.
                AnimatedVisibility(
                    visible = show,
                    enter = fadeIn() + expandVertically(),
                ) {
                    // Only value, callback, label and field are passed here, so keyboard, enabled
                    // and lock take whatever defaults renderTextField has.
                    renderTextField(
                        value = user?.vehicle?.carbonEmissions,
                        onChange = onTextChange,
                        label = label,
                        field = field,
                    )
                }
            }

            "vehicle.image" -> {

                // decodeBitmap runs on every composition of this item, since the result is not
                // remembered; a missing image gives null.
                val value = user?.vehicle?.image?.decodeBitmap()
                // Picked images reach the caller as bytes through onImagePick, not through
                // onTextChange.
                fieldImageEditor(
                    field = field,
                    imageBitmap = value,
                    onImagePick = onImagePick,
                    enabled = enabled,
                    isLocked = isLockedWhenPresent(field, savedUser?.vehicle?.image),
                )
            }

            "billingInfo.firstName" -> {
                // Billing names use the same autofill hints as the personal name entries, but lock
                // on the saved billing values instead of the personal ones.
                val firstName = user?.billingInfo?.firstName
                renderTextField(
                    value = firstName,
                    onChange = onTextChange,
                    label = label,
                    field = field,
                    autofillType = AutofillType.PersonFirstName,
                    keyboardOptions = KeyboardOptions(
                        capitalization = KeyboardCapitalization.Words,
                        keyboardType = KeyboardType.Text,
                        imeAction = ImeAction.Done,
                    ),
                    enabled = enabled,
                    isLocked = isLockedWhenPresent(field, savedUser?.billingInfo?.firstName),
                )
            }

            "billingInfo.lastName" -> {
                val lastName = user?.billingInfo?.lastName
                renderTextField(
                    value = lastName,
                    onChange = onTextChange,
                    label = label,
                    field = field,
                    autofillType = AutofillType.PersonLastName,
                    keyboardOptions = KeyboardOptions(
                        capitalization = KeyboardCapitalization.Words,
                        keyboardType = KeyboardType.Text,
                        imeAction = ImeAction.Done,
                    ),
                    enabled = enabled,
                    isLocked = isLockedWhenPresent(field, savedUser?.billingInfo?.lastName),
                )
            }

            "billingInfo.company" -> {
                val company = user?.billingInfo?.company
                renderTextField(
                    value = company,
                    onChange = onTextChange,
                    label = label,
                    field = field,
                    keyboardOptions = KeyboardOptions(
                        capitalization = KeyboardCapitalization.Words,
                        keyboardType = KeyboardType.Text,
                        imeAction = ImeAction.Done,
                    ),
                    enabled = enabled,
                    isLocked = isLockedWhenPresent(field, savedUser?.billingInfo?.company),
                )
            }

            "billingInfo.address.addressLine1" -> {
                // Only the first address line gets a street autofill hint; the second line is
                // passed without one.
                val addressLine1 = user?.billingInfo?.address?.addressLine1
                renderTextField(
                    value = addressLine1,
                    onChange = onTextChange,
                    label = label,
                    field = field,
                    autofillType = AutofillType.AddressStreet,
                    keyboardOptions = KeyboardOptions(
                        capitalization = KeyboardCapitalization.Words,
                        keyboardType = KeyboardType.Text,
                        imeAction = ImeAction.Done,
                    ),
                    enabled = enabled,
                    isLocked = isLockedWhenPresent(field, savedUser?.billingInfo?.address?.addressLine1),
                )
            }

            "billingInfo.address.addressLine2" -> {
                val addressLine2 = user?.billingInfo?.address?.addressLine2
                renderTextField(
                    value = addressLine2,
                    onChange = onTextChange,
                    label = label,
                    field = field,
                    keyboardOptions = KeyboardOptions(
                        capitalization = KeyboardCapitalization.Words,
                        keyboardType = KeyboardType.Text,
                        imeAction = ImeAction.Done,
                    ),
                    enabled = enabled,
                    isLocked = isLockedWhenPresent(field, savedUser?.billingInfo?.address?.addressLine2),
                )
            }

            "billingInfo.address.city" -> {

                // This entry draws a city input only when there is a secondary field but no
                // primary one. When both exist, the city is edited inside AddressFields under the
                // postal-code entry. In the remaining cases nothing is drawn here.
                if (primaryField == null && secondaryField != null) {

                    // Edits are reported against secondaryField rather than this item's field, and
                    // the label is read through AppContext's context instead of stringResource; a
                    // null city is shown as an empty string.
                    OutlinedTextField(
                        value = user?.billingInfo?.address?.city ?: "",
                        onValueChange = { onTextChange(secondaryField, it) },
                        label = AppContext.context.getString(R.string.user_address_city)
                            .appendRequiredMark(field.required),
                        isLocked = isLockedWhenPresent(field, savedUser?.billingInfo?.address?.city),
                        isAlwaysModifiableOptional = isAlwaysModifiableOptional(field),
                        autofillType = AutofillType.AddressRegion,
                        keyboardOptions = KeyboardOptions(
                            capitalization = KeyboardCapitalization.Words,
                            keyboardType = KeyboardType.Text,
                            imeAction = ImeAction.Done,
                        ),
                    )
                }
            }

            "billingInfo.address.country" -> {
                // Built anew on every composition, not remembered
                val picker = CountryPicker(
                    CountryPickerBuilder().apply {
                        context = LocalContext.current
                        listener = { country -> onTextChange(field, country) }
                    }
                )
                // Follows the same picker and display-name flow as the licence country, reading
                // the billing address code instead.
                val value = user?.billingInfo?.address?.country

                val displayValue = remember(value) {
                    mutableStateOf(value?.let { Locale("", it).displayCountry })
                }.value

                val countryOptions = remember(displayValue) {
                    mutableStateOf(listOf(displayValue ?: ""))
                }.value

                // Unlike the licence country, no option is selected while there is no country
                // name, and the label carries the required mark.
                Dropdown(
                    expanded = billingCountryExpanded.value,
                    onExpandedChange = {
                        billingCountryExpanded.value = it
                        onOptionSelected(picker)
                    },
                    options = countryOptions,
                    label = label.appendRequiredMark(field.required),
                    modifier = Modifier.fillMaxWidth().padding(bottom = 16.dp),
                    selectedIndex = if (displayValue != null) 0 else null,
                    acceptsValue = isAlwaysModifiableOptional(field),
                    isLocked = isLockedWhenPresent(field, savedUser?.billingInfo?.address?.country),
                    enabled = enabled,
                    showMarker = field.required,
                    onOptionSelected = { onTextChange(field, it) }
                )
            }

            "billingInfo.address.postalCode" -> {
                // With both fields present, postal code and city are edited together; with only a
                // primary field, a plain postal-code input is shown. With no primary field nothing
                // is drawn here, and the city entry takes over when a secondary field exists.
                if (primaryField != null && secondaryField != null) {
                    // Remembered inside this branch, so the flag resets whenever the branch leaves
                    // composition, for example when secondaryField becomes null.
                    val isSuburbsNotFound = remember { mutableStateOf(false) }
                    // Postal code edits go to primaryField and city edits to secondaryField. When
                    // AddressFields reports through onOptionSelected that no suburbs were found,
                    // the city is cleared with null and the flag returns as isRequestFailed on the
                    // next composition. A false report only resets the flag.
                    AddressFields(
                        primaryField = primaryField,
                        secondaryField = secondaryField,
                        str1 = user?.billingInfo?.address?.postalCode ?: "",
                        regex1 = savedUser?.billingInfo?.address?.postalCode,
                        onValueChange1 = { onTextChange(primaryField, it) },
                        str2 = user?.billingInfo?.address?.city ?: "",
                        regex2 = user?.billingInfo?.address?.city,
                        onValueChange2 = { onTextChange(secondaryField, it) },
                        onOptionSelected = { suburbsNotFound: Boolean ->
                            isSuburbsNotFound.value = suburbsNotFound
                            if (suburbsNotFound) onTextChange(secondaryField, null)
                        },
                        editable = enabled,
                        isRequestFailed = isSuburbsNotFound.value,
                    )
                } else if (primaryField != null && secondaryField == null) {
                    // A null postal code is shown as an empty string, and edits are reported
                    // against primaryField rather than this item's field.
                    val value = user?.billingInfo?.address?.postalCode ?: ""
                    OutlinedTextField(
                        value = value,
                        onValueChange = { onTextChange(primaryField, it) },
                        label = AppContext.context.getString(R.string.user_address_postal_code)
                            .appendRequiredMark(field.required),
                        isLocked = isLockedWhenPresent(field, savedUser?.billingInfo?.address?.postalCode),
                        isAlwaysModifiableOptional = isAlwaysModifiableOptional(field),
                        autofillType = AutofillType.PostalCode,
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Text,
                            imeAction = ImeAction.Done,
                        ),
                    )
                }
            }

            "billingInfo.phoneNumber" -> {
                // Unlike the main phone entry, this one shows no hint and is not wrapped in a
                // Column.
                val phoneNumber = user?.billingInfo?.phoneNumber ?: ""
                renderPhoneField(
                    field = field,
                    value = phoneNumber,
                    onValueChange = { onTextChange(field, it) },
                    onOptionSelected = onOptionSelected,
                    enabled = enabled,
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Number,
                        imeAction = ImeAction.Done,
                    ),
                    visualTransformation = phoneTransformation,
                    isLocked = isLockedWhenPresent(field, savedUser?.billingInfo?.phoneNumber)
                )
            }

            "image" -> {
                // Follows the same image path as the vehicle image, reading the user's own image
                // and locking on the saved one.
                val image = user?.image
                val bitmap = image?.decodeBitmap()
                fieldImageEditor(
                    field = field,
                    imageBitmap = bitmap,
                    onImagePick = onImagePick,
                    enabled = enabled,
                    isLocked = isLockedWhenPresent(field, savedUser?.image),
                )
            }
        }
    }
}
