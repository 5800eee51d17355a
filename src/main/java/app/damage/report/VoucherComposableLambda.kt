/*
 * Emits one of three composables for a captured state and callback, chosen by type: a text button,
 * a confirmation dialog or a damage detail section. Each branch first skips when Compose reports
 * unchanged inputs and the composer is skipping.
 */
package app.damage.report

import androidx.compose.runtime.Composer
import app.damage.detail.DamageDetailSection
import app.startup.ScreenComposables
import app.ui2.ComposeComponents

/**
 * Composable content lambda; [type] selects which composable is emitted for
 * the captured [state].
 */
internal class VoucherComposableLambda(
    private val state: TorreTixState,
    private val callback: () -> Unit,
    private val type: Int,
) : (Composer, Int) -> Unit {

    /**
     * Fixes type 1, the confirmation dialog.
     */
    constructor(callback: () -> Unit, state: TorreTixState) : this(state, callback, 1)

    override fun invoke(composer: Composer, changed: Int) {
        when (type) {
            0 -> {
                // Masking with 0xb and getting 2 means the caller's inputs are unchanged and
                // recomposition is not forced; only then may the group be skipped.
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else if (state is CheckForDamages) {
                    // Any state other than CheckForDamages emits nothing.
                    ComposeComponents.PrimaryTextButton(
                        com.google.firebase.components.i.K(2131886700, composer),
                        callback,
                        composer,
                        0,
                    )
                }
            }
            1 -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val isCopyrightItem = state == CopyrightItem
                    ScreenComposables.ConfirmationDialog(0, composer, callback, isCopyrightItem)
                }
            }
            else -> {
                if ((changed and 0xb) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The state must be a DamageDetail here, or the cast throws.
                    DamageDetailSection(state as DamageDetail, callback, composer, 8)
                }
            }
        }
    }
}
