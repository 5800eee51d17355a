/*
 * Binds the password-reset screen's views to a VerifyViewModel. The input view gets the view
 * model's form validator and page title. The button gets a label, the error and in-progress
 * values, and the click callback. Changes are tracked as bits in dirtyFlags, which setVariable,
 * invalidateAll and the two observed LiveData in onFieldChange set. executeBindings reads and
 * clears those bits and rebinds only the views they touch. handleClick validates the new password
 * and, if it passes, marks the reset in progress and launches the reset coroutine.
 */
package app.binding
import com.quavatra.android.fluidhub.R

import android.util.SparseIntArray
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.viewModelScope
import app.auth.verify.deeplinkTokenCoroutine
import app.auth.verify.VerifyViewModel
import app.availability3.AppHelpers
import app.ui.binding2.LinearContentBinding
import authinput.FormValidator
import authinput.InputViewOptions
import app.delegate.VerifyStatus
import booking.BookingActionListener
import callback.ClickCallbackListener
import com.quavatra.android.fluidhub.ui.feature.auth.legacy.TextualInputView
import com.quavatra.android.fluidhub.ui.legacy.ui.custom.view.FluidGoButton
import kotlinx.coroutines.launch

/**
 * bindings[2] and bindings[1] are the views read back later as progressView and actionView.
 */
class PasswordResetBinding private constructor(view: View, bindings: Array<Any?>) :
    LinearContentBinding(null, view, bindings[2] as FluidGoButton, bindings[1] as TextualInputView), ClickCallbackListener {

    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null as DataBindingComponent?, view, 7, null, sViewsWithIds))

    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray().apply {
            put(R.id.content, 3)
            put(R.id.toolbar, 4)
            put(R.id.auth_password_reset_mask, 5)
            put(R.id.auth_password_reset_rules, 6)
        }
    }

    /**
     * Bit 1 marks errorEvents changed, 2 the state LiveData, 4 a new view model and 8 a full
     * rebind; starting at -1 leaves every bit set until invalidateAll writes 8.
     */
    var dirtyFlags: Long = -1L
    val callback: BookingActionListener

    init {
        (bindings[0] as CoordinatorLayout).setTag(null)
        val progressView = progressView as FluidGoButton
        progressView.setTag(null)
        val actionView = actionView as TextualInputView
        actionView.setTag(null)
        setRootTag(view)
        // Built once and handed to the button on every rebind, so the button always gets the same
        // callback object.
        callback = BookingActionListener(1, 1, this)
        invalidateAll()
    }

    /**
     * Does nothing without a view model. The entered value is looked up by the set_new_password
     * string, so that string must match the key the validator's input is stored under, and
     * AppHelpers.resources must be set or the !! throws.
     */
    override fun handleClick(i: Int) {
        val verifyViewModel = viewModel as VerifyViewModel?
        if (verifyViewModel != null) {
            val formValidator = verifyViewModel.passwordValidation
            if (formValidator.validateAll()) {
                val value = formValidator.getInputValue(AppHelpers.resources!!.getString(R.string.set_new_password))
                if (value != null && verifyViewModel.passwordChecker.isValid(value, verifyViewModel.passwordToken)) {
                    // The state is switched before the coroutine starts, so the observed state
                    // LiveData turns isDone on for the button at the next rebind.
                    verifyViewModel.updateState(VerifyStatus.PW_RESET_IN_PROGRESS)
                    verifyViewModel.viewModelScope.launch { deeplinkTokenCoroutine(verifyViewModel, value) }
                } else {
                    // A missing value or a failed checker gets the same error as a failed form
                    // validation.
                    verifyViewModel.showPasswordError()
                }
            } else {
                verifyViewModel.showPasswordError()
            }
        }
    }

    override fun executeBindings() {
        // Copy and clear the flags under the lock, so changes that arrive while binding runs set
        // fresh bits for another pass instead of being lost.
        val flags: Long = synchronized(this) {
            val current = dirtyFlags
            dirtyFlags = 0L
            current
        }
        val verifyViewModel = viewModel as VerifyViewModel?
        val j = 0xFL and flags
        var isDone = false
        var errorValue: Boolean? = null
        var pageTitle: InputViewOptions? = null
        var formValidator: FormValidator? = null
        if (j != 0L) {
            // 0xC means a new view model or invalidateAll, and only then are the validator and
            // title read again; flags 1, an error change alone, skips them and the input view.
            if ((flags and 0xCL) != 0L && verifyViewModel != null) {
                formValidator = verifyViewModel.passwordValidation
                pageTitle = verifyViewModel.pageTitle
            }
            val metaStateText = verifyViewModel?.errorEvents
            val metaState = verifyViewModel?.state
            // Slots 0 and 1 tie these LiveData to onFieldChange's i values 0 and 1, and they are
            // registered again on each pass in case the view model was replaced.
            updateLiveDataRegistration(0, metaStateText)
            updateLiveDataRegistration(1, metaState)
            errorValue = metaStateText?.value
            val verifyStatus = metaState?.value
            // Any other state, null included, gives false.
            isDone = verifyStatus == VerifyStatus.PW_RESET_IN_PROGRESS
        }
        if (j != 0L) {
            val progressView = progressView as FluidGoButton
            val status = progressView.getResources().getString(R.string.auth_button_password_label)
            FluidGoButton.bind(progressView, status, errorValue, isDone, callback)
        }
        // Without a view model the input view keeps whatever it was last bound to.
        if ((flags and 0xCL) != 0L && formValidator != null && pageTitle != null) {
            TextualInputView.bind(actionView as TextualInputView, formValidator, pageTitle)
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
            dirtyFlags = 8L
        }
        requestRebind()
    }

    /**
     * i is the LiveData slot from updateLiveDataRegistration; only field id 0 sets the matching
     * bit, and every other id or slot returns false and causes no rebind.
     */
    override fun onFieldChange(i: Int, liveData: Any?, i2: Int): Boolean {
        if (i != 0) {
            if (i != 1) {
                return false
            }
            if (i2 == 0) {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 2L
                }
                return true
            }
            return false
        }
        if (i2 == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 1L
            }
            return true
        }
        return false
    }

    override fun setVariable(i: Int, obj: Any?): Boolean {
        // 17 is the only variable id accepted; any other id returns false and leaves the binding
        // unchanged.
        if (17 == i) {
            viewModel = obj as VerifyViewModel?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 4L
            }
            notifyPropertyChanged(17)
            requestRebind()
            return true
        }
        return false
    }
}
