package app.ui.watch

/** A text field's new [text]. */
data class TextChangeEvent(val text: String)
