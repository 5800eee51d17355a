/*
 * Holds a fixed set of arguments so that calling the object inside composition renders a phone
 * input field for one Field.
 */
package app.profile

import androidx.compose.runtime.Composable
import app.ui.text.InputOptions
import com.quavatra.biz.api.msc.model.Field
import app.ui.watch.InputState
import app.watch.renderPhoneField

/**
 * Composable content rendering an editable field.
 */
internal class FieldEditorContent(
    private val field: Field,
    private val label: String,
    private val onChange: (String) -> Unit,
    private val onAction: (String) -> Unit,
    private val readOnly: Boolean,
    private val required: Boolean,
    private val fieldState: InputOptions,
    private val validator: InputState,
    private val enabled: Boolean,
    private val modifierFlags: Int,
    private val extraFlags: Int
) {
    @Composable
    operator fun invoke() {
        // Edits go straight to the stored onChange and onAction callbacks. Because invoke is
        // @Composable, it can only be called from other composable code, and each recomposition
        // re-renders the field with these same captured values.
        renderPhoneField(
            field = field,
            label = label,
            onChange = onChange,
            onAction = onAction,
            readOnly = readOnly,
            required = required,
            fieldState = fieldState,
            validator = validator,
            enabled = enabled,
        )
    }
}
