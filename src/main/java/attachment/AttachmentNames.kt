package attachment

/** The kind of a feedback attachment, under the name the feedback screens use. */
typealias AttachmentType = app.ui.model.FeedbackFileType
