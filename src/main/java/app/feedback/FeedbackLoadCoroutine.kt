package app.feedback

// Collects the repository's flow for the given form id.
internal suspend fun FeedbackViewModel.loadForm(formId: String, subject: String) {
    // collect suspends until the flow completes, so this call keeps running while the form is
    // observed.
    userRepository.observeForm(formId).collect { result ->
        onFormLoaded(result, subject)
    }
}
