/*
 * Builds the field map for a feedback submission, sends it with the attachments to the user
 * repository, and then sets the view model state to a submitted or an error state.
 */
package app.feedback

import app.diagnostics.reportError
import app.feedback2.FeedbackType

internal suspend fun FeedbackViewModel.submitForm(state: FeedbackForm) {
    // The target form id depends on the selected feedback type.
    val formId = when (selectedOption(state)?.type) {
        FeedbackType.CAR_DAMAGE_REPORT -> torreTixFormId
        else -> generalFormId
    }
    // When the chosen form id is null, nothing is sent, the error is only reported and the state
    // is left unchanged.
    formId?.let { id ->
        val value = _state.value
        // The LinkedHashMap keeps insertion order: the name and email keys in the order the input
        // lists them, then category, licensePlate and description.
        val fields = LinkedHashMap<String, String>()
        value.input.fields.map { field ->
            when (field.key) {
                "firstName" -> {
                    fields["firstName"] =
                        _state.value.input.fields.firstOrNull { it.key == "firstName" }?.value ?: ""
                }
                "email" -> {
                    fields["email"] =
                        _state.value.input.fields.firstOrNull { it.key == "email" }?.value ?: ""
                }
                "lastName" -> {
                    fields["lastName"] =
                        _state.value.input.fields.firstOrNull { it.key == "lastName" }?.value ?: ""
                }
                else -> {}
            }
        }

        val option = selectedOption(value)
        option?.type?.toString()?.let { fields["category"] = it }
        if (option?.type == FeedbackType.CAR_DAMAGE_REPORT) {
            fields["licensePlate"] = value.input.licensePlate
        }
        fields["description"] = value.input.description.text

        // The text fields come from the current _state value, but the attachments, and on failure
        // the input and options, come from the state argument.
        val success = userRepository.submitFeedback(id, fields, state.input.attachments)

        if (success) {
            _state.value = SubmittedState
        } else {
            reportError(this)
            _state.value = SubmitErrorState(state.input, state.options)
        }
    } ?: reportError(this)
}
