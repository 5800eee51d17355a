/*
 * Keeps the arguments of one accountSection call so the Compose runtime can run that call again as
 * a (Composer, Int) function. This class has no modifier or default-flag word, and it takes
 * isReadOnly as a plain Boolean, unlike AccountContentLambda.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.account.ui

import androidx.compose.runtime.Composer
import com.quavatra.biz.api.msc.model.UserAccount
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.updateChangedFlags

/**
 * Recomposes [accountSection] with the captured arguments.
 */
class AccountContentWrapperLambda(
    val email: String,
    val password: String,
    val isLoading: Boolean,
    val isError: Boolean,
    val isSelected: Boolean,
    val onChange: Function1<Any?, Unit>,
    val isChecked: Boolean,
    val isReadOnly: Boolean,
    val onSubmit: Function1<Any?, Unit>,
    val isVisible: Boolean,
    val isEnabled: Boolean,
    val accountState: UserAccount.AccountState,
    val changedFlags: Int,
    val changedFlagsExtra: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    /**
     * The incoming changed value is ignored. Both flag words come from the values captured at
     * construction.
     */
    override fun invoke(i: Composer, changed: Int) {
        // Bit 0 is set on the first word before updateChangedFlags. The second word is only passed
        // through updateChangedFlags.
        val updatedFlags = updateChangedFlags(changedFlags or 1)
        val updatedFlagsExtra = updateChangedFlags(changedFlagsExtra)
        accountSection(email, password, isLoading, isError, isSelected, onChange, isChecked, isReadOnly, onSubmit, isVisible, isEnabled, accountState, i, updatedFlags, updatedFlagsExtra)
    }
}
