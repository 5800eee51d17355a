package app.feedback3

/**
 * What opens the feedback form from a news entry or channel (ActionRunner hands it to MainActivityEventHandler, which
 * navigates to app.ui.event.FeedbackForm): the channel's feedback form id, the damage-report form id, the channel's
 * title and the news entry's title (null when the form is opened from the channel itself).
 */
data class FeedbackFormArguments(
    val feedbackId: String?,
    val torreTixId: String?,
    val channelTitle: String?,
    val newsEntryTitle: String?,
)
