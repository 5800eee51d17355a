package app.feedback

import androidx.lifecycle.viewModelScope
import app.availability3.AppResources
import app.billing.result.UserProvider
import app.feedback2.FeedbackContact
import app.feedback2.FeedbackContent
import app.feedback2.FeedbackType
import app.feedback2.FormSection
import app.ui.model.FeedbackSubmissionFile
import app.validation.isValidEmail
import com.quavatra.android.fluidhub.R
import com.quavatra.biz.api.msc.model.User
import com.quavatra.biz.api.msc.model.UserAccount
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import ui.state.BaseViewModel

public class FeedbackFormViewModel(
    internal val userProvider: UserProvider,
) : BaseViewModel() {
    internal val mutableState = MutableStateFlow<FeedbackForm>(FeedbackFormDefaults.initial)
    /**
     * Same MutableStateFlow instance, so holders of it can also write the state.
     */
    public val publicState = mutableState

    internal var user: User? = null
    internal var draftFirstName: String? = null
    internal var draftLastName: String? = null

    public fun addAttachment(attachment: FeedbackSubmissionFile) {
        val value = mutableState.value
        // A new list is built so the previous state's attachments are never changed in place.
        val attachments = ArrayList<FeedbackSubmissionFile>()
        attachments.addAll(value.data.attachments)
        // files of 5 MiB or more are flagged as too large
        val sizeError = attachment.size >= 5242880
        attachments.add(attachment.copy(hasError = sizeError))
        // Always yields ActiveState, even if the form was sending.
        mutableState.value = ActiveState(
            value.data.copy(attachments = attachments),
            value.isPersonalDetailsCardExpanded,
        )
    }

    public val email: String?
        get() = mutableState.value.data.contacts.find { it.key == "email" }?.value

    /** The state under the name the form's screen and actions read it by. */
    val state get() = mutableState

    /** The form that general feedback goes to (the news channel's feedback id). */
    var generalFormId: String? = null

    /** The form that a car damage report goes to (the channel's TorreTix id). */
    var torreTixFormId: String? = null

    /** True once the server took the feedback. */
    val submitted = MutableStateFlow(false)

    /**
     * Fills the form from the signed-in account for the form the host was opened with (the work of the left-out
     * FeedbackLoadCoroutine): the user's names and e-mail, the categories, the description prefilled from the news
     * entry's [subject] and the account vehicle's licence plate.
     */
    suspend fun loadFeedbackRequestFields(subject: String?) {
        val formId = generalFormId ?: torreTixFormId ?: return
        userProvider.observeForm(formId).collect { onFormLoaded(it, subject) }
    }

    /**
     * The loaded form (the compiled collector's case 22): last name, first name and e-mail from the account, the
     * categories with the first one picked (a car damage report only where its form is known), the description.
     */
    fun onFormLoaded(result: Pair<UserAccount, String>, subject: String?) {
        val userData = result.first.userData
        user = userData
        val res = AppResources.resources
        val fields = listOf(
            FeedbackContact("lastName", res.getString(R.string.account_field_last_name), userData.lastName ?: "", false),
            FeedbackContact("firstName", res.getString(R.string.account_field_first_name), userData.firstName ?: "", false),
            FeedbackContact("email", res.getString(R.string.account_field_email), userData.email ?: "", false),
        )
        val types = listOfNotNull(
            FeedbackType.GENERAL, FeedbackType.APP_FEEDBACK, FeedbackType.APP_QUESTION, FeedbackType.DAMAGE_REPORT,
            if (torreTixFormId != null) FeedbackType.CAR_DAMAGE_REPORT else null,
        )
        val sections = types.mapIndexed { index, type ->
            val label = when (type) {
                FeedbackType.GENERAL -> R.string.feedback_type_general
                FeedbackType.APP_FEEDBACK -> R.string.feedback_type_app_feedback
                FeedbackType.APP_QUESTION -> R.string.feedback_type_app_question
                FeedbackType.DAMAGE_REPORT -> R.string.feedback_type_damage
                FeedbackType.CAR_DAMAGE_REPORT -> R.string.feedback_type_car_damage
            }
            FormSection(res.getString(label), type, index == 0)
        }
        val description = FeedbackContact(
            "description", res.getString(R.string.feedback_description_label, "").trim(),
            if (subject != null) res.getString(R.string.feedback_description_label, subject) else "", false,
        )
        val form = FeedbackContent(fields, sections, description, emptyList(), fields, userData.vehicle?.licensePlate ?: "")
        mutableState.value = ActiveState(form, fields.any { it.value.isBlank() })
    }

    private fun update(change: (FeedbackContent) -> FeedbackContent) {
        val value = mutableState.value
        mutableState.value = ActiveState(change(value.data), value.isPersonalDetailsCardExpanded)
    }

    fun togglePersonalDetailsCard() {
        val value = mutableState.value
        mutableState.value = ActiveState(value.data, !value.isPersonalDetailsCardExpanded)
    }

    /** A contact field ([key]: firstName, lastName, email) as typed. */
    fun updateUserData(key: String, value: String) = update { data ->
        data.copy(contacts = data.contacts.map { if (it.key == key) it.copy(value = value, hasError = false) else it })
    }

    fun updateCategory(section: FormSection) = update { data ->
        data.copy(sections = data.sections.map { it.copy(isContainerSection = it.type == section.type) })
    }

    fun updateDescription(text: String) = update { it.copy(contactInput = it.contactInput.copy(value = text)) }

    fun updateLicensePlateNumber(plate: String) = update { it.copy(rego = plate) }

    fun deleteFile(file: FeedbackSubmissionFile) = update { data -> data.copy(attachments = data.attachments - file) }

    /**
     * Sends the form (the compiled submit): an e-mail that isn't valid is marked and nothing is sent; else the form
     * is sending, and its names, e-mail, category, licence plate (car damage only), description and attachments go
     * to the form of its category (TorreTix for a car damage report). A failure, or a category without a form, shows the
     * default message and keeps the input.
     */
    fun sendFeedback() {
        val value = mutableState.value
        val email = email
        if (email == null || !email.isValidEmail()) {
            update { data -> data.copy(contacts = data.contacts.map { if (it.key == "email") it.copy(hasError = true) else it }) }
            return
        }
        val option = findSelectedItem(value)
        val formId = if (option?.type == FeedbackType.CAR_DAMAGE_REPORT) torreTixFormId else generalFormId
        if (value is SendingState) return
        // No form for the category: the default message, as a failed send shows.
        if (formId == null) return showDefaultSnackbar()
        mutableState.value = SendingState(value.data, value.isPersonalDetailsCardExpanded)
        val fields = LinkedHashMap<String, String>()
        for (key in listOf("firstName", "email", "lastName")) {
            fields[key] = value.data.contacts.firstOrNull { it.key == key }?.value ?: ""
        }
        option?.type?.let { fields["category"] = it.toString() }
        if (option?.type == FeedbackType.CAR_DAMAGE_REPORT) fields["licensePlate"] = value.data.rego
        fields["description"] = value.data.contactInput.value
        viewModelScope.launch {
            val success = userProvider.submitFeedback(formId, fields, value.data.attachments)
            mutableState.value = ActiveState(value.data, value.isPersonalDetailsCardExpanded)
            if (success) submitted.value = true else showDefaultSnackbar()
        }
    }

    internal companion object {
        public fun findSelectedItem(formState: FeedbackForm): FormSection? =
            formState.data.sections.find { it.isContainerSection }
    }
}
