package attachments

/** The kind of an expense attachment, under the name the expense screen uses. */
typealias AttachmentType = app.ui.model.FeedbackFileType
