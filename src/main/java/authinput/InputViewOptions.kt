/*
 * Configures one input view; by default a field is optional, enabled, plain text with no IME
 * action, and not password-validated.
 */
package authinput

import android.text.InputType.TYPE_CLASS_TEXT
import android.view.inputmethod.EditorInfo

data class MetaModelInputViewOptions(
    val id: String,
    val labelText: String?,
    var mandatory: Boolean = false,
    val enabled: Boolean = true,
    val helperText: String? = null,
    val errorText: String? = null,
    var contentDescription: String? = null,
    var validatePW: Boolean = false,
    var inputType: Int = TYPE_CLASS_TEXT,
    val imeOptions: Int = EditorInfo.IME_NULL
) {
    /** The names TextualInputView reads these options under. */
    val inputId: String get() = id
    val label: String? get() = labelText
    val accessibilityText: String? get() = contentDescription
    val validatePassword: Boolean get() = validatePW
}
