/*
 * Keeps the arguments of one AccountSettingsUi call so the Compose runtime can run that call again
 * as a (Composer, Int) function. On invoke it rebuilds both change-flag words and passes the
 * stored values on in the order AccountSettingsUi takes them.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.account.ui

import androidx.compose.runtime.Composer
import com.quavatra.biz.api.msc.model.UserAccount
import kotlin.jvm.internal.Lambda
import androidx.compose.ui.Modifier
import androidx.compose.runtime.updateChangedFlags

/**
 * Recomposes [AccountSettingsUi] with the captured arguments.
 */
class AccountContentLambda(
    val modifier: Modifier,
    val email: String,
    val password: String,
    val isLoading: Boolean,
    val isError: Boolean,
    val isSelected: Boolean,
    val isChecked: Boolean,
    val isFocused: Boolean?,
    val isReadOnly: Boolean?,
    val onChange: Function1<Any?, Unit>,
    val onSubmit: Function1<Any?, Unit>,
    val isVisible: Boolean,
    val isEnabled: Boolean,
    val accountState: UserAccount.AccountState,
    val changedFlags: Int,
    val changedFlagsExtra: Int,
    val defaultFlags: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    /**
     * The changed parameter is never read. Only the captured flag words feed the call.
     */
    override fun invoke(i: Composer, changed: Int) {
        // Bit 0 is added to the first flag word only. changedFlagsExtra and defaultFlags go
        // through without it, and defaultFlags is not passed to updateChangedFlags at all.
        val updatedFlags = updateChangedFlags(changedFlags or 1)
        val updatedFlagsExtra = updateChangedFlags(changedFlagsExtra)
        AccountSettingsUi(modifier, email, password, isLoading, isError, isSelected, isChecked, isFocused, isReadOnly, onChange, onSubmit, isVisible, isEnabled, accountState, i, updatedFlags, updatedFlagsExtra, defaultFlags)
    }
}
