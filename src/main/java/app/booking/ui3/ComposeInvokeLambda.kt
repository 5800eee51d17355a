/*
 * Wraps one TermsAndConditionsSection call as a (Composer?, Int) function, so it can be run again
 * later with the values captured at construction.
 */
package app.booking.ui3

import androidx.compose.runtime.Composer
import app.availability3.AppHelpers
import app.booking.ui2.ActionDispatcher
import recompose.ChangedFlags

class ComposeInvokeLambda(
    private val isSelected: Boolean,
    private val isLoading: Boolean,
    private val content: ActionDispatcher,
    private val options: List<Any>,
    private val isVisible: Boolean,
    private val changedFlags: Int,
) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, changed: Int) {
        // The or 1 sets the lowest bit of the stored flags before updateChangedFlags sees them, so
        // a stored 4 is passed on as 5.
        AppHelpers.TermsAndConditionsSection(
            isSelected,
            isLoading,
            content,
            options,
            isVisible, composer,
            ChangedFlags.updateChangedFlags(changedFlags or 1),
        )
    }
}
