package app.feedback

import app.billing.result.UserProvider
import app.feedback2.FormSection
import app.ui.model.FeedbackSubmissionFile
import com.quavatra.biz.api.msc.model.User
import kotlinx.coroutines.flow.MutableStateFlow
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

    internal companion object {
        public fun findSelectedItem(formState: FeedbackForm): FormSection? =
            formState.data.sections.find { it.isContainerSection }
    }
}
