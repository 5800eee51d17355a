/*
 * Per-field state shared between FormValidator and the input view, with observable hint and text
 * for data binding.
 */
package authinput

import com.quavatra.android.fluidhub.ui.feature.auth.legacy.TextualInputView
import android.text.SpannableString
import androidx.databinding.ObservableField

class InputFieldState(
    val inputId: String?,
    val labelText: String?,
    var errorText: String?,
    val view: TextualInputView?,
    @JvmField val hint: ObservableField<SpannableString>,
    @JvmField val text: ObservableField<String>,
    val mandatory: Boolean,
    @JvmField val enabled: Boolean) {
    /**
     * Starts false, so a mandatory field fails validateAll until it is marked valid.
     */
    var valid = false

    /** The field's current text, under the name TextualInputView reads it. */
    val focusPending: ObservableField<String> get() = text
}
