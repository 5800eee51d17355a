/*
 * Provides a labelled text field for auth forms that tracks its own validity and reports it to a
 * shared FormValidator. setup must run first: it builds the hint, creates the InputFieldState,
 * registers it in formValidator.inputs under its id, inflates the binding and configures the
 * EditText. Typing stores the text in the state's focusPending field, and losing focus calls
 * validate, which sets hasError from the mandatory and password rules and hands over to
 * updateError. updateError switches between helper text and one of three error displays, adjusts
 * the bottom margin and writes the result back into the state and the validator map.
 */
package com.quavatra.android.fluidhub.ui.feature.auth.legacy

import android.content.Context
import android.graphics.Typeface
import android.text.Editable
import android.text.InputType
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import app.binding.TextFieldBinding
import com.quavatra.android.fluidhub.R
import com.google.android.material.textfield.TextInputLayout
import app.availability3.AppContextHolder as AppContext
import authinput.FormValidator
import authinput.InputFieldState
import authinput.InputViewOptions
import app.repository.ViewHelpers as UiHelpers

class TextualInputView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0) {
    /**
     * Assigned in setup; the widget getters below read it, so using any of them before setup
     * throws because the lateinit is still unset.
     */
    private lateinit var binding: TextFieldBinding

    lateinit var options: InputViewOptions
    private lateinit var inputViewState: InputFieldState
    /**
     * Recomputed by each validate call and read by updateError to choose what to display.
     */
    var hasError = false
    var textChanged = false

    lateinit var formValidator: FormValidator

    private val userInputETWidget: EditText
        get() = binding.textField

    private val userInputTILWidget: TextInputLayout
        get() = binding.textLayout

    fun setup(formValidator: FormValidator, options: InputViewOptions) {
        this.formValidator = formValidator
        this.options = options
        val mandatory = options.mandatory
        val label = options.label ?: ""
        val mandatorySuffix = AppContext.context.getString(2131886248)
        var hint = SpannableString(label)
        if (mandatory) {
            // Append the suffix to the label in bold.
            val builder = SpannableStringBuilder(String.format("%s %s", label, mandatorySuffix))
            // The bold span covers only the suffix: with a label of length 5 the text is the
            // label, a space at index 5, then the suffix, so the span runs from 6 to 6 plus the
            // suffix length.
            builder.setSpan(
                StyleSpan(Typeface.BOLD),
                label.length + 1,
                label.length + 1 + mandatorySuffix.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            hint = SpannableString.valueOf(builder)
        }
        val hintField = ObservableField(SpannableString(""))
        val textField = ObservableField("")
        hintField.set(hint)
        inputViewState = InputFieldState(
            options.inputId,
            options.helperText,
            options.errorText,
            this,
            hintField,
            textField,
            options.mandatory,
            options.enabled
        )
        // Inputs without an id are never added to the validator map.
        inputViewState.inputId?.let { id ->
            formValidator.inputs[id] = inputViewState
        }

        // Inflated after the state exists so it can be bound right away; the layout attaches
        // itself to this view.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), 2131493205, this, true)
        binding.setState(inputViewState)

        // For mandatory fields a second string is appended to the spoken description after a
        // space.
        if (!TextUtils.isEmpty(options.accessibilityText)) {
            val accessibilitySuffix = AppContext.context.getString(2131886133)
            userInputETWidget.contentDescription =
                if (options.mandatory) "${options.accessibilityText} $accessibilitySuffix" else options.accessibilityText
        }

        // Kotlin's infix or binds tighter than ==, so this matches only the exact combined
        // text-password type; other password variations take the plain branch without the
        // visibility toggle.
        if (options.inputType == InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD) {
            configureInput()
            userInputTILWidget.isPasswordVisibilityToggleEnabled = true
            userInputTILWidget.setPasswordVisibilityToggleContentDescription(2131888745)
        } else {
            configureInput()
        }
        updateHelperText(true)
    }

    fun configureInput() {
        // The view's own content description, when set, replaces the one built in setup, because
        // this runs after it.
        contentDescription?.takeIf { it.isNotEmpty() }?.let {
            userInputETWidget.contentDescription = it
        }

        userInputETWidget.inputType = options.inputType

        // IME options are not applied to TYPE_NULL inputs.
        if (options.inputType != InputType.TYPE_NULL) {
            userInputETWidget.imeOptions = options.imeOptions
        }

        // Validation on blur runs the password check and, on error, takes updateError's
        // blank-error branch, because skipHelperText and hasValueCheck are both false here.
        userInputETWidget.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                validate(false, false, false)
            }
        }

        userInputETWidget.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                // Null text is stored as an empty string, so validate sees a non-null value once
                // the text has changed at least once.
                inputViewState.focusPending.set(text?.toString() ?: "")
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
    }

    private fun setMarginBottom(marginBottomDp: Int) {
        // The cast throws if the root layout holds another params type; the left, top and right
        // margins are reset to 0.
        val params = binding.rootLayout.layoutParams as LayoutParams
        params.setMargins(0, 0, 0, UiHelpers.dpToPx(marginBottomDp))
        binding.rootLayout.layoutParams = params
    }

    fun updateHelperText(enabled: Boolean) {
        if (enabled && !options.helperText.isNullOrEmpty()) {
            options.helperText?.let {
                userInputTILWidget.isHelperTextEnabled = true
                userInputTILWidget.helperText = it
            }
        } else {
            userInputTILWidget.isHelperTextEnabled = false
        }
    }

    fun updateError(skipHelperText: Boolean, hasValueCheck: Boolean = false) {
        // If error.
        if (hasError) {
            updateHelperText(false)

            var errorText :String? = null

            // A mandatory field with no stored message gets the generic mandatory message; once
            // errorText holds a message it is kept for later calls, since nothing here clears it.
            if (inputViewState.errorText == null && options.mandatory) {
                errorText = AppContext.context.getString(R.string.commons_validation_error_mandatory_field)
            } else {
                errorText = inputViewState.errorText
            }

            inputViewState.errorText = errorText

            val error = errorText

            // Error and margin are reset first so each branch below starts from no error and a
            // zero margin.
            userInputTILWidget.error = null
            userInputTILWidget.isErrorEnabled = false
            setMarginBottom(0)

            userInputTILWidget.isErrorEnabled = true

            if (skipHelperText) {
                // Show the error text.
                userInputTILWidget.error = inputViewState.errorText
                setMarginBottom(8)
            } else if (hasValueCheck && inputViewState.labelText != null && !inputViewState.labelText.isNullOrBlank()) {
                // Show the label text in place of the error.
                userInputTILWidget.error = inputViewState.labelText
                setMarginBottom(8)
            } else {
                // Space for error is already allocated, so we have to hide the error.
                userInputTILWidget.error = " "
                // The negative margin offsets the space the blank error still reserves.
                setMarginBottom(-16)
            }

            // Announces the message chosen at the top of this branch, prefixed by this view's
            // content description when it has one, even when the visible error is the label or a
            // blank.
            userInputTILWidget.announceForAccessibility(
                if (!TextUtils.isEmpty(contentDescription)) {
                    "$contentDescription $error"
                } else {
                    error
                }
            )
        } else {
            updateHelperText(true)

            userInputTILWidget.error = null
            userInputTILWidget.isErrorEnabled = false
            setMarginBottom(0)
        }

        // Set on both branches, so the validator map always holds the latest result.
        inputViewState.valid = !hasError

        inputViewState.inputId?.let { id ->
            formValidator.inputs[id] = inputViewState
        }
    }

    fun validate(skipHelperText: Boolean, validateInput: Boolean = false, hasValueCheck: Boolean = false) {
        // Cleared first, so a null focusPending returns with hasError false and leaves the
        // displayed error and the state untouched.
        hasError = false

        val focusPending = inputViewState.focusPending.get() ?: return

        when {
            // An empty value is an error only for mandatory fields, and no password check runs on
            // it.
            focusPending.isEmpty() -> {
                hasError = options.mandatory
            }

            // The password check runs only when validateInput is false; with validateInput true
            // any non-empty value passes.
            !validateInput -> {
                if (options.validatePassword && !formValidator.passwordChecker.check(focusPending, null)) {
                    // A message already stored is kept; the password message is used only when
                    // none is set.
                    inputViewState.errorText = inputViewState.errorText ?: AppContext.context.getString(
                        R.string.commons_validation_error_password_invalid)
                    hasError = true
                }
            }
        }


        updateError(skipHelperText, hasValueCheck)
    }

    companion object {
        @JvmStatic
        fun bind(view: TextualInputView, formValidator: FormValidator, options: InputViewOptions) {
            // Static entry for Java callers; it only forwards to setup.
            view.setup(formValidator, options)
        }
    }
}
