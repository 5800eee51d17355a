package app.callbacks3

import app.editor.EditorBuilder
import app.editor.PreferenceKey

/**
 * Sets the marker key of [PreferenceKey] to [Unit] on the given editor.
 */
object ConsumeUnitFunction : (EditorBuilder) -> Unit {
    /**
     * Stores Unit, so the write records nothing beyond the marker key itself.
     */
    override fun invoke(editor: EditorBuilder) = editor.set(PreferenceKey.markerKey, Unit)
}
