package app.ui.event

// TODO Move to the "Transition" supertype
data class FeedbackForm(
    val feedbackId: String?,
    val channelTitle: String?,
    val torreTixId: String?,
    val newsEntryTitle: String?,
) : UiEvent()
