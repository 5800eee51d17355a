package app.ui.model

/**
 * Kind of a file attached to a feedback or expense submission: a picked document or a photo (camera or
 * gallery). The attachment row shows a file icon for FILE only.
 */
enum class FeedbackFileType {
    FILE,
    IMAGE,
}
