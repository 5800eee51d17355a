/*
 * Helpers for the profile edit form: a fixed table of field names grouped under section titles,
 * plus checks on the metamodel's Field entries that decide whether a field can be edited, whether
 * it is required and whether it holds an acceptable phone number. Field names are dotted paths
 * such as billingInfo.address.city. getAllFieldNames flattens the table into that list, and
 * getMissingFieldNames merges it with the metamodel's editable fields. Labels are looked up
 * through AppHelpers each time the table is built.
 */
package app.account.edit
import com.quavatra.android.fluidhub.R

import app.account2.PhoneNumberFormatter
import app.availability3.AppHelpers
import app.phone.InputState
import com.quavatra.biz.api.msc.model.Field
import com.quavatra.biz.api.msc.model.Field.Modifiable
import com.quavatra.biz.api.msc.model.MetaModel

/** Profile field names and their labels, grouped by section title; the first section has no title. */
internal fun buildFieldSections(): Map<String?, List<Pair<String, String>>> = listOf<Pair<String?, List<Pair<String, String>>>>(
    null to listOf(
        "image" to ""
    ),
    AppHelpers.getStringResource(R.string.profile_common_section) to listOf(
        "firstName" to AppHelpers.getStringResource(R.string.first_name),
        "lastName" to AppHelpers.getStringResource(R.string.last_name),
        "email" to AppHelpers.getStringResource(R.string.email_address),
        "gender" to AppHelpers.getStringResource(R.string.gender),
        "dateOfBirth" to AppHelpers.getStringResource(R.string.date_of_birth)
    ),
    AppHelpers.getStringResource(R.string.driving_license) to listOf(
        "drivingLicense.number" to AppHelpers.getStringResource(R.string.driving_license_number),
        "drivingLicense.expiryDate" to AppHelpers.getStringResource(R.string.valid_until),
        "drivingLicense.country" to AppHelpers.getStringResource(R.string.country)
    ),
    AppHelpers.getStringResource(R.string.billing_address_section) to listOf(
        "billingInfo.company" to AppHelpers.getStringResource(R.string.company),
        "billingInfo.firstName" to AppHelpers.getStringResource(R.string.first_name),
        "billingInfo.lastName" to AppHelpers.getStringResource(R.string.last_name),
        "billingInfo.phoneNumber" to AppHelpers.getStringResource(R.string.phone_number),
        "billingInfo.address.addressLine1" to AppHelpers.getStringResource(R.string.access_code),
        "billingInfo.address.addressLine2" to AppHelpers.getStringResource(R.string.additional_information),
        "billingInfo.address.postalCode" to AppHelpers.getStringResource(R.string.payment_card_zip_code_hint),
        "billingInfo.address.city" to AppHelpers.getStringResource(R.string.city),
        "billingInfo.address.country" to AppHelpers.getStringResource(R.string.country)
    ),
    AppHelpers.getStringResource(R.string.phone_number) to listOf(
        "phoneNumber" to AppHelpers.getStringResource(R.string.phone_number)
    ),
    AppHelpers.getStringResource(R.string.vehicle_section) to listOf(
        "vehicle.image" to "",
        "vehicle.make" to AppHelpers.getStringResource(R.string.vehicle_make),
        "vehicle.model" to AppHelpers.getStringResource(R.string.vehicle_model),
        "vehicle.color" to AppHelpers.getStringResource(R.string.color),
        "vehicle.licensePlate" to AppHelpers.getStringResource(R.string.vehicle_licence_plate),
        "vehicle.driveType" to AppHelpers.getStringResource(R.string.drive_type),
        "vehicle.carbonEmissions" to AppHelpers.getStringResource(R.string.carbon_emissions)
    )
).toMap()

/**
 * True only for ALWAYS fields that are not required; a required ALWAYS field or any other
 * modifiable mode gives false.
 */
internal fun Field.isAlwaysModifiableOptional(): Boolean =
    modifiable == Modifiable.ALWAYS && !required

/**
 * Any non-null value counts as present, so an empty string already locks an ONLY_IF_NOT_PRESENT
 * field.
 */
internal fun Field.isLockedWhenPresent(value: Any?): Boolean =
    modifiable == Modifiable.ONLY_IF_NOT_PRESENT && value != null

/** A required field needs a valid number; an optional one may also be left empty. */
internal fun Field.isValidPhoneIfPresent(value: String?, phoneUtil: InputState): Boolean {
    // A required field fails on null, but an empty string still goes to the formatter. phoneUtil
    // must really be a PhoneNumberFormatter, or the cast throws ClassCastException.
    if (required) return value?.let { (phoneUtil as PhoneNumberFormatter).isValidNumber(it) } ?: false
    // An optional field with null or "" passes without consulting the formatter.
    if (value.isNullOrEmpty()) return true
    return (phoneUtil as PhoneNumberFormatter).isValidNumber(value)
}

/**
 * For example, "Email" with required true becomes "Email*".
 */
internal fun String.appendRequiredMark(required: Boolean): String = if (required) "$this*" else this

internal fun MetaModel?.getMissingFieldNames(): Set<String> {
    // This always holds every name from the section table, whatever the metamodel says.
    val allFields = getAllFieldNames()
    // A null metamodel or null fields list gives an empty list here, leaving only the table's
    // names.
    val metaModelFields = this?.fields?.withoutNeverModifiable()?.map { it.fieldName }.orEmpty()
    // This is a union, so a name in both sources appears once and the result is never smaller than
    // the table.
    return metaModelFields.toSet() union allFields.toSet()
}

/**
 * Both ALWAYS and ONLY_IF_NOT_PRESENT fields are kept.
 */
internal fun List<Field>.withoutNeverModifiable(): List<Field> = this.filter { it.modifiable != Modifiable.NEVER }

/**
 * The names follow the map's section order and include "image" and "vehicle.image", whose labels
 * are empty. If two section titles resolve to the same text, toMap keeps only the later section.
 */
internal fun getAllFieldNames(): List<String> = buildFieldSections().values.flatten().map { it.first }
