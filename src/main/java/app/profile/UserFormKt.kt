/*
 * Renders a user profile as a scrolling list grouped into sections. renderUserForm derives the
 * sections from the meta model and builds a parallel list of row keys, then hands the sections to
 * renderFieldList. renderFieldList lays out an optional header card, a title row for each named
 * section and one UserFieldItem per field. Because the key list mirrors the LazyColumn order, a
 * focused field name can become an item index to scroll to. UI state that all rows share lives in
 * renderFieldList and reaches each row as values plus setter lambdas.
 */
package app.profile

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import app.account.edit.buildFieldSections
import app.account.edit.withoutNeverModifiable
import app.format.DisplayFormatter
import app.phone.InputState
import app.ui2.SectionHeader

import com.quavatra.android.fluidhub.common.config.FlavorConfig
import com.quavatra.biz.api.msc.model.Field
import com.quavatra.biz.api.msc.model.MetaModel
import com.quavatra.biz.api.msc.model.User
import com.quavatra.biz.api.msc.model.UserVehicle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import app.repository.s1

@Composable
fun renderUserForm(
    user: User?,
    currentUser: User?,
    metaModel: MetaModel?,
    editable: Boolean,
    focusedField: String?,
    onFieldChange: ((User?, User?) -> Unit)?,
    onImportClick: ((User?) -> Unit)?,
    onAction: ((User?) -> Unit)?,
    onValueChange: ((User?, User?) -> Unit)?,
    showHeader: Boolean,
    phoneUtil: InputState
) {
    // Keyed on metaModel, so sections and skipKeys are rebuilt only when a new meta model arrives.
    // A null meta model or field list gives null sections and an empty key list.
    val (sections, skipKeys) = remember(metaModel) {
        val fields = metaModel?.fields?.withoutNeverModifiable()
        // Keeps each section's entries in buildFieldSections order and pairs every name that
        // matches a remaining field with its label. Names with no match are dropped, and sections
        // left empty are removed.
        val sectionMap = fields?.let { fieldList ->
            buildFieldSections().mapValues { (_, entries) ->
                entries.mapNotNull { (name, label) ->
                    fieldList.firstOrNull { it.fieldName == name }?.let { it to label }
                }
            }.filterValues { it.isNotEmpty() }
        }
        // Field names in list order; "skip" stands in for each section title row
        val skipSet = mutableListOf<String?>()
        // Keys must come out in exactly the order renderFieldList emits items. Example: sections
        // {"Contact": [email, phone], null: [city]} give ["skip", email, phone, city], so "city"
        // is index 3.
        sectionMap?.forEach { (section, list) ->
            if (section != null) skipSet += "skip"
            list.forEach { skipSet += it.first.fieldName }
        }
        mutableStateOf(sectionMap to skipSet)
    }.value
    val listState = rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()
    val fieldMap = sections
    // Looked up in the field list before withoutNeverModifiable, so either half is null if the
    // meta model lacks that name. The same pair goes to every row.
    val addressFields = metaModel?.fields?.find { it.fieldName == "billingInfo.address.postalCode" } to
            metaModel?.fields?.find { it.fieldName == "billingInfo.address.city" }
    renderFieldList(
        listState = listState,
        sections = fieldMap,
        currentUser = currentUser,
        userObject = user,
        rowFieldsPostalCodeCity = addressFields,
        editable = editable,
        onFieldChange = onFieldChange,
        onValueChange = onValueChange,
        onAction = onAction,
        onImportClick = onImportClick,
        showHeader = showHeader,
        phoneUtil = phoneUtil
    )
    // The scroll back to focusedField runs when its target changes, not on every
    // recomposition. An unknown name gives -1 and no scroll.
    if (focusedField != null) {
        // Continuing the example, idx 3 becomes item 4 when showHeader puts the header card at
        // position 0.
        val idx = skipKeys.indexOf(focusedField)
        if (idx >= 0) {
            // Keyed so the same block is reused while listState, idx and showHeader stay the same.
            val scrollToField: suspend CoroutineScope.() -> Unit = remember(listState, idx, showHeader) {
                { listState.scrollToItem(if (showHeader) idx + 1 else idx) }
            }
            LaunchedEffect(listState, idx, showHeader, block = scrollToField)
        }
    }
}

/**
 * Emits the header first, then for each section an optional title followed by its fields.
 * renderUserForm's skipKeys depends on this order.
 */
@Composable
fun renderFieldList(
    listState: LazyListState,
    sections: Map<String?, List<Pair<Field, String>>>?,
    currentUser: User?,
    userObject: User?,
    rowFieldsPostalCodeCity: Pair<Field?, Field?>,
    editable: Boolean,
    onFieldChange: ((User?, User?) -> Unit)?,
    onValueChange: ((User?, User?) -> Unit)?,
    onAction: ((User?) -> Unit)?,
    onImportClick: ((User?) -> Unit)?,
    showHeader: Boolean,
    phoneUtil: InputState
) {
    // This flag and the verification flags below are single values shared by every row. They
    // change only through the setter lambdas handed to UserFieldItem.
    var expandedGender by remember { mutableStateOf(false) }
    val gender = currentUser?.gender
    // Reset to the current user's gender ordinal whenever that gender changes; null when no gender
    // is set.
    val firstGenderOpt = remember(gender) { mutableStateOf(gender?.ordinal) }
    // Built once, from one DisplayFormatter label per enum entry in declaration order.
    val singleGenderArray = remember {
        mutableStateOf(
            User.Gender.entries
                .map { DisplayFormatter.genderLabel(it) }
                .s1()
        )
    }
    var verifyEnabled by remember { mutableStateOf(false) }
    var verificationSent by remember { mutableStateOf(false) }
    // Read from the flavor config once and kept for the composable's lifetime.
    val smsValidationEnabled = remember { FlavorConfig.get().users.smsValidationEnabled }
    var secondaryEnabled by remember { mutableStateOf(false) }
    val vehicle = currentUser?.vehicle
    val vehicleTypeId = vehicle?.driveType
    // Follows the gender pattern: reset when the vehicle's drive type changes, and null when there
    // is no vehicle or no drive type.
    val firstVehicleTypeOpt = remember(vehicleTypeId) { mutableStateOf(vehicleTypeId?.ordinal) }
    val selectableVehicleTypeArray = remember {
        mutableStateOf(
            UserVehicle.DriveType.entries
                .map { DisplayFormatter.driveTypeLabel(it) }
                .s1()
        )
    }

    LazyColumn(
        modifier = Modifier.padding(horizontal = 16.dp),
        state = listState,
        contentPadding = PaddingValues(bottom = 96.dp)
    ) {
        if (showHeader) {
            item {
                UserCardStatic(null, true, { _ -> }) {}
            }
        }

        if (sections != null) {
            sections.forEach { (section, entries) ->
                if (section != null) {
                    item { SectionHeader(section) }
                }
                val (rowPc, rowCity) = rowFieldsPostalCodeCity
                entries.forEach { (field, text) ->
                    item {
                        // Each row reads the current flag values and writes them back through the
                        // lambdas. A change made in one row therefore recomposes every row that
                        // reads that flag.
                        UserFieldItem(
                            field = field,
                            user = userObject,
                            currentUser = currentUser,
                            postalCodeField = rowPc,
                            cityField = rowCity,
                            editable = editable,
                            text = text,
                            expandedGender = expandedGender,
                            firstGenderOption = firstGenderOpt,
                            singleGenderArray = singleGenderArray,
                            secondaryEnabled = secondaryEnabled,
                            smsValidationEnabled = smsValidationEnabled,
                            verifyEnabled = verifyEnabled,
                            verificationSent = verificationSent,
                            onValueChange = onValueChange,
                            onFieldChange = onFieldChange,
                            onImportClick = onImportClick,
                            onAction = onAction,
                            phoneUtil = phoneUtil,
                            firstVehicleTypeOption = firstVehicleTypeOpt,
                            selectableVehicleTypeArray = selectableVehicleTypeArray,
                            verifyEnabledState = { verifyEnabled = it },
                            verificationSentState = { verificationSent = it },
                            secondaryVerifyEnabledState = { secondaryEnabled = it },
                            genderExpandedState = { expandedGender = it }
                        )
                    }
                }
            }
        }
    }
}
