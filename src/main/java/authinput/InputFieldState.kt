package authinput

import com.quavatra.android.fluidhub.ui.feature.auth.legacy.TextualInputView
import databinding.ObservableValue

class InputFieldState(
    val inputId: String?,
    val labelText: String?,
    var errorText: String?,
    val view: TextualInputView?,
    val labelObservable: ObservableValue,
    val inputObservable: ObservableValue,
    val mandatory: Boolean,
    val validatePassword: Boolean) {
    /**
     * Starts false, so a mandatory field fails validateAll until valid is set.
     */
    var valid = false
}
