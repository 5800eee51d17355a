/*
 * Re-runs one of two composable bodies of a ConsentDialogFragment. Kind 0 calls the owner's
 * renderContent, and any other kind calls the static ConsentContent with the owner. Both pass the
 * captured flags with the lowest bit set, after updateChangedFlags. The changed argument is not
 * used.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui.handlers

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class ComposeRecomposeLambda(
    val owner: ConsentDialogFragment,
    val flags: Int,
    val kind: Int
) : (Composer, Int) -> Unit {

    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        when (kind) {
            0 ->
                owner.renderContent(
                    updateChangedFlags(flags or 0x1),
                    composer
                )

            else ->
                ConsentDialogFragment.ConsentContent(
                    owner,
                    composer,
                    updateChangedFlags(flags or 0x1)
                )
        }
    }
}
