/*
 * Focus listener whose behaviour is chosen by kind; target is cast to the type that kind expects,
 * and a mismatch throws ClassCastException.
 */
package authinput

import android.view.View
import com.quavatra.android.fluidhub.ui.feature.auth.legacy.TextualInputView
import wf.c_2
import wf.h_2

class FocusChangeListener(private val target: Any, private val kind: Int) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        when (kind) {
            0 -> {
                // On blur the field is validated with its error shown and its pending-focus flag
                // cleared; on focus the flag is set.
                if (!hasFocus) {
                    (target as TextualInputView).validate(showError = true)
                    target.focusPending = false
                } else {
                    (target as TextualInputView).focusPending = true
                }
            }

            1 ->
                with(target as c_2) {
                    t(u())
                }

            else ->
                with(target as h_2) {
                    l = hasFocus
                    q()
                    if (!hasFocus) {
                        t(false)
                        m = false
                    }
                }
        }
    }
}
