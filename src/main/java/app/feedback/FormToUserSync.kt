/*
 * Replaces the form's state with an editable one whose contact fields and header both hold the
 * typed first name, last name and e-mail, and collapses the personal details card. It acts only
 * once the view model has a user, which onFormLoaded sets; without one it changes nothing.
 */
package app.feedback

import kotlinx.coroutines.CoroutineScope

/**
 * Copies the names and the e-mail entered in the form into the [viewModel]'s user and writes the
 * user's values back into the form's contact fields.
 */
internal class FormToUserSync(private val viewModel: FeedbackFormViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val user = viewModel.user
        if (user != null) {
            val state = viewModel.mutableState
            val firstName = state.value.data.contacts.find { it.key == "firstName" }?.value
            val lastName = state.value.data.contacts.find { it.key == "lastName" }?.value
            // This copy is local and only feeds the values back below, where a null name or e-mail
            // becomes an empty string.
            val updatedUser =
                user.copy(firstName = firstName, lastName = lastName, email = viewModel.email)
            // Contacts with other keys pass unchanged, and a key missing from the form adds no
            // field.
            val updatedContent = state.value.data.contacts.map { contact ->
                when (contact.key) {
                    "firstName" -> contact.copy(value = updatedUser.firstName.orEmpty())
                    "email" -> contact.copy(value = updatedUser.email.orEmpty())
                    "lastName" -> contact.copy(value = updatedUser.lastName.orEmpty())
                    else -> contact
                }
            }
            // Whatever the current state is, a SendingState included, it becomes an ActiveState
            // here.
            state.value = ActiveState(
                data = state.value.data.copy(
                    header = updatedContent,
                    contacts = updatedContent,
                ),
                isPersonalDetailsCardExpanded = false,
            )
        }
    }
}
