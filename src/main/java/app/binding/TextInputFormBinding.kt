/*
 * Binds a change-password form to a PasswordViewModel. Two text inputs share the view model's
 * password validator, with titleText and messageText as their options, and a button shows its
 * label and the errorLiveData value and carries the click callback. dirtyFlags collects change
 * bits from setVariable, invalidateAll and the observed errorLiveData, and executeBindings clears
 * them and rebinds only the affected views. handleClick treats errorLiveData as a submitted flag,
 * so a click while it is TRUE does nothing. Otherwise it validates the form and launches the
 * password change with both entered values.
 */
package app.binding
import com.quavatra.android.fluidhub.R

import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.viewModelScope
import app.availability3.AppHelpers
import auth.password.passwordChangeAction
import auth.password.PasswordViewModel
import authinput.FormValidator
import authinput.InputViewOptions
import booking.BookingActionListener
import callback.ClickCallbackListener
import com.quavatra.android.fluidhub.ui.feature.auth.legacy.TextualInputView
import com.quavatra.android.fluidhub.ui.legacy.ui.custom.view.FluidGoButton
import kotlinx.coroutines.launch

/**
 * Slot 5 of the mapped views is the toolbar handed to the base class.
 */
class TextInputFormBinding private constructor(view: View, objs: Array<Any?>) :
    LayoutBindingBase(null, view, objs[5] as Toolbar), ClickCallbackListener {

    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null as DataBindingComponent?, view, 6, null, sViewsWithIds))

    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray().apply {
            this.put(R.id.content, 4)
            this.put(R.id.toolbar, 5)
        }
    }

    /**
     * Bit 1 marks errorLiveData changed, 2 a new view model and 4 a full rebind; -1 keeps all bits
     * set until invalidateAll writes 4.
     */
    var dirtyFlags: Long = -1L
    val firstInput: TextualInputView
    val secondInput: TextualInputView
    val submitButton: FluidGoButton
    val callback: BookingActionListener

    init {
        (objs[0] as CoordinatorLayout).setTag(null)
        this.firstInput = objs[1] as TextualInputView
        this.firstInput.setTag(null)
        this.secondInput = objs[2] as TextualInputView
        this.secondInput.setTag(null)
        this.submitButton = objs[3] as FluidGoButton
        this.submitButton.setTag(null)
        setRootTag(view)
        this.callback = BookingActionListener(1, 1, this)
        invalidateAll()
    }

    public override fun handleClick(i: Int) {
        val passwordViewModel: PasswordViewModel? = this.viewModel
        if (passwordViewModel != null) {
            val submitted = passwordViewModel.errorLiveData
            // Null counts as not yet submitted; only TRUE blocks the click.
            if (submitted.value != java.lang.Boolean.TRUE) {
                val formValidator = passwordViewModel.passwordValidator
                if (formValidator.validateAll()) {
                    // Set before the values are read, so a click that arrives while the change
                    // runs is ignored.
                    submitted.setValue(java.lang.Boolean.TRUE)
                    val stringId = R.string.change_password_title
                    // Input values are keyed by their options' ids (the view model's titleText and messageText), not by a view.
                    val newPassword = formValidator.getInputValue(AppHelpers.resources!!.getString(stringId))
                    val confirmationId = R.string.password_rules
                    val confirmPassword = formValidator.getInputValue(AppHelpers.resources!!.getString(confirmationId))
                    // If either value is missing, the code calls onPasswordRejected instead of
                    // launching the change.
                    if (confirmPassword == null || newPassword == null) {
                        passwordViewModel.onPasswordRejected()
                        return
                    }
                    passwordViewModel.viewModelScope.launch { passwordChangeAction(passwordViewModel, newPassword, confirmPassword) }
                    return
                }
                // A failed validation returns without touching the submitted flag, so the form can
                // be sent again.
                return
            }
            return
        }
    }

    override fun executeBindings() {
        // Snapshot and clear the bits under the lock; later changes set fresh bits for the next
        // pass.
        val j: Long = synchronized(this) {
            val flags = dirtyFlags
            dirtyFlags = 0L
            flags
        }
        val passwordViewModel = viewModel
        var ib: InputViewOptions? = null
        var ic: InputViewOptions? = null
        var inputValidator: FormValidator? = null
        var submittedValue: Boolean? = null
        val j2 = j and 7L
        if (j2 != 0L) {
            // 6 means a new view model or invalidateAll; for example, flags 1 from errorLiveData
            // alone refreshes only the button.
            if ((j and 6L) != 0L && passwordViewModel != null) {
                ib = passwordViewModel.titleText
                inputValidator = passwordViewModel.passwordValidator
                ic = passwordViewModel.messageText
            }
            val submitted = passwordViewModel?.errorLiveData
            // Slot 0 links errorLiveData to onFieldChange's i == 0, and it is registered again
            // each pass in case the view model was replaced.
            updateLiveDataRegistration(0, submitted)
            submittedValue = submitted?.value
        }
        // Both inputs are bound only when the validator and both options are present.
        if ((j and 6L) != 0L && inputValidator != null && ib != null && ic != null) {
            TextualInputView.bind(this.firstInput, inputValidator!!, ib!!)
            TextualInputView.bind(this.secondInput, inputValidator!!, ic!!)
        }
        if (j2 != 0L) {
            val submitButton = this.submitButton
            val string = submitButton.getResources().getString(R.string.auth_input_change_password_button)
            // Unlike the reset screen, the third argument is a constant true and errorLiveData's
            // value goes fourth.
            FluidGoButton.bind(
                submitButton,
                string,
                java.lang.Boolean.valueOf(true),
                submittedValue,
                this.callback
            )
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 4L
        }
        requestRebind()
    }

    public override fun onFieldChange(i: Int, liveData: Any?, i2: Int): Boolean {
        // Only slot 0 with field id 0 sets bit 1 and asks for a rebind; everything else returns
        // false.
        if (i == 0) {
            if (i2 == 0) {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 1L
                }
                return true
            }
        }
        return false
    }

    override fun setVariable(i: Int, obj: Any?): Boolean {
        // Only variable id 17 is accepted; it sets bit 2 and schedules a rebind.
        if (17 == i) {
            viewModel = obj as PasswordViewModel?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 2L
            }
            notifyPropertyChanged(17)
            requestRebind()
            return true
        }
        return false
    }
}
