/*
 * Holds two shared two-argument composable bodies, selected by kind, and each renders
 * AppUiUtils.DamageCard with fixed arguments. Each takes the Composer first and a changed mask
 * second. Each returns early when the mask and the composer allow the group to be skipped. Kind 0
 * passes the Slot0 to Slot3 callbacks, which do nothing, and the first damage-type and string
 * handlers, with no state object. Any other kind passes Slot4 to Slot7, the alternate handlers and
 * a fixed LoadedProductListState.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.config.constants

import androidx.compose.runtime.Composer
import app.callback.ComposerImpl
import app.ui.common2.AppUiUtils
import app.ui.model.LoadedProductListState
import kotlin.jvm.internal.Lambda

/**
 * The kind value picks the branch in invoke, and any value other than 0 takes the second branch;
 * arity is handed to Lambda unchanged.
 */
class ButtonGroupLambda(arity: Int, private val kind: Int) : Lambda<Any?>(arity), (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any {
        when (kind) {
            0 -> {
                val composer = p1 as Composer
                val composerChangedInt = (p2 as Number).toInt()
                // Nothing changed: let the composer skip this group
                if ((composerChangedInt and 0xb) == 2) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return Unit
                    }
                }
                AppUiUtils.DamageCard(false, false, null, UnitLambda.Slot0, UnitLambda.Slot1, DamageTypeLambda.DamageHandler, null, DamageTypeLambda.StringHandler, UnitLambda.Slot2, UnitLambda.Slot3, null, composer, 920350134, 6)
                return Unit
            }
            else -> {
                val composer = p1 as Composer
                val composerChangedInt = (p2 as Number).toInt()
                // Masking with 0xb keeps bits 0, 1 and 3, and only a result of 2 allows skipping.
                // For example, a mask of 2 skips while the composer is skipping, but 3 (bit 0 set)
                // or 10 (bit 3 set) always renders the card.
                if ((composerChangedInt and 0xb) == 2) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return Unit
                    }
                }
                // This call differs from the first branch only in its callbacks, the non-null
                // state object and the last argument, which is 8 instead of 6.
                AppUiUtils.DamageCard(false, false, null, UnitLambda.Slot4, UnitLambda.Slot5, DamageTypeLambda.DamageHandlerAlt, null, DamageTypeLambda.StringHandlerAlt, UnitLambda.Slot6, UnitLambda.Slot7, LoadedProductListState(19294, "0123456789.jpg", ByteArray(100)), composer, 920350134, 8)
                return Unit
            }
        }
    }

    companion object {
        /**
         * Both instances have arity 2: ComposableDefault runs the first branch and ComposableAlt
         * runs the second.
         */
        @JvmField val ComposableDefault = ButtonGroupLambda(2, 0)
        @JvmField val ComposableAlt = ButtonGroupLambda(2, 1)
    }
}
