package ui.text.watch

import app.ui.watch.TextChangeEvent

/** Told of each change of a text field's text. */
interface TextChangeListener {
    fun onTextChanged(event: TextChangeEvent)
}
