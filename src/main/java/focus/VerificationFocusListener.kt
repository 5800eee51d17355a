package focus

import android.view.ViewTreeObserver
import androidx.compose.ui.focus.FocusRequester

class VerificationFocusListener(
    private val verificationCode: Map<String, Any?>,
    private val focusRequester: FocusRequester,
) : ViewTreeObserver.OnWindowFocusChangeListener {

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        // Losing window focus is ignored; only regaining it may request focus again.
        if (hasFocus) {
            // Request focus only while no verification code entry is filled in
            if (verificationCode.values.filterNotNull().isEmpty()) {
                focusRequester.requestFocus()
            }
        }
    }
}
