/*
 * Keeps input field states by id and validates them as one form.
 */
package authinput

import app.password.PasswordValidator

class FormValidator(val passwordChecker: PasswordValidator) {
    val inputs = hashMapOf<String, InputFieldState>()

    fun validateAll(): Boolean {
        // An empty form yields false; otherwise every view is validated, and only mandatory fields
        // that remain invalid fail the result.
        var success = false
        if(inputs.isNotEmpty()) {
            success = true
            inputs.values.forEach { state ->
                state.view?.validate(true)
                if (state.mandatory && !state.valid) success = false
            }
        }

        return success
    }


    fun getInputValue(inputId: String) = inputs[inputId]?.text?.get()

    fun setInputError(inputId: String, errorText: String) {
        // Unknown ids are ignored.
        inputs[inputId]?.let {
            with(it) {
                valid = false
                this.errorText = errorText
                view?.hasError = true
                view?.updateError(true)
            }
        }
    }
}
