/*
 * Text watcher whose kind picks one of three reactions. Kind 0 filters a country picker's list by
 * the typed text, and kind 1 clears an error on a text input view. Any other kind copies a bound
 * text field's text into its input field state. Only afterTextChanged handles kinds 0 and 1, only
 * onTextChanged handles the other kinds, and beforeTextChanged does nothing for any kind.
 */
package ui.text.watch

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import app.binding.TextFieldBinding
import app.formatting.DayOfWeekFormatter
import authinput.InputFieldState
import app.ui.input.InputField
import com.quavatra.android.fluidhub.ui.feature.auth.legacy.TextualInputView
import java.util.Locale

public class MultiTextWatcher(target: Any?, kind: Int) : TextWatcher {
    private final val kind: Int
    private final val target: Any?

    init {
        this.kind = kind
        this.target = target
    }

    override fun afterTextChanged(s: Editable) {
        when (this.kind) {
            0 -> {
                val str: String = s.toString()
                val country: CountryPicker = this.target as CountryPicker
                // Cleared first so matches from the previous query do not linger. Empty text
                // matches every item, because contains with an empty string is true.
                country.filteredItems.clear()
                val it = country.items.iterator()
                while (it.hasNext()) {
                    val item: ActiveState = it.next() as ActiveState
                    // The English locale keeps lowercasing independent of the device locale, so
                    // case-insensitive matching behaves the same everywhere.
                    val method = item.name.lowercase(Locale.ENGLISH)
                    if (method.contains(str.lowercase(Locale.ENGLISH))) {
                        country.filteredItems.add(item)
                    }
                }
                country.adapter.notifyDataSetChanged()
                return
            }
            1 -> {
                val textualInputView: TextualInputView = this.target as TextualInputView
                // Typing acts only when resetOnInput is set. A shown error is then cleared and
                // updateState(true, false) runs; with no error, nothing happens.
                if (textualInputView.resetOnInput) {
                    if (textualInputView.hasError) {
                        textualInputView.hasError = false
                        textualInputView.updateState(true, false)
                        return
                    }
                    return
                }
            }
            else -> {
            }
        }
    }

    override fun beforeTextChanged(
        charSequence: CharSequence,
        start: Int,
        count: Int,
        after: Int
    ) {
        when (this.kind) {
            0 -> {
            }
            1 -> {
            }
            else -> {
            }
        }
    }

    override fun onTextChanged(
        charSequence: CharSequence,
        start: Int,
        before: Int,
        count: Int
    ) {
        when (this.kind) {
            0 -> {
            }
            1 -> {
            }
            else -> {
                // Nullable cast, so a null target skips the update, as does a missing state or
                // input field.
                val dayOfWeekFormatter: DayOfWeekFormatter? = this.target as DayOfWeekFormatter?
                if (dayOfWeekFormatter != null) {
                    val textFieldBinding: TextFieldBinding = dayOfWeekFormatter.binding as TextFieldBinding
                    val string: String = (textFieldBinding.textField as TextView).getText().toString()
                    val state: InputFieldState? = textFieldBinding.state
                    val inputField: InputField? = state?.inputField
                    if (inputField != null) {
                        inputField.setValue(string)
                    }
                }
            }
        }
    }
}
