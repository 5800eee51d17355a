/*
 * Supplies five shared three-argument composable bodies for lazy lists and slot layouts. Each
 * casts its first argument to a scope, which is LazyItemScope for kinds 0 to 2 and SlotData
 * otherwise. Each takes the Composer second and a changed mask third, and returns early when the
 * mask and the composer allow skipping. Kind 0 emits a 32 dp spacer, and kinds 1 and 2 emit a 16
 * dp spacer. Kinds 3 and above emit nothing beyond the skip check.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.config.constants

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.dp
import app.callback.ComposerImpl
import functions.TripleArgFunction
import kotlin.jvm.internal.Lambda
import layout.SlotData
import layout.spacer
import androidx.compose.ui.Modifier

/**
 * The kind value picks the branch in invoke, and any value above 3 takes the last branch. Each
 * branch requires its argument types, and a wrong type throws ClassCastException.
 */
class LazyItemLambda(arity: Int, private val kind: Int) : Lambda<Any?>(arity), TripleArgFunction {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        when (kind) {
            0 -> {
                p1 as LazyItemScope
                val composer = p2 as Composer
                val changedInt = (p3 as Number).toInt()
                // Nothing changed: let the composer skip this group
                if ((changedInt and 0x51) == 16) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return Unit
                    }
                }
                spacer(Modifier.height(32.dp), composer)
                return Unit
            }
            1 -> {
                p1 as LazyItemScope
                val composer = p2 as Composer
                val changedInt = (p3 as Number).toInt()
                // The mask 0x51 keeps bits 0, 4 and 6, and only a result of 16 allows skipping. A
                // mask of 16 skips while the composer is skipping, but 17 (bit 0 set) or 80 (bit 6
                // set) runs the body.
                if ((changedInt and 0x51) == 16) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return Unit
                    }
                }
                spacer(Modifier.height(16.dp), composer)
                return Unit
            }
            2 -> {
                p1 as LazyItemScope
                val composer = p2 as Composer
                val changedInt = (p3 as Number).toInt()
                if ((changedInt and 0x51) == 16) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return Unit
                    }
                }
                // Kind 2 renders the same 16 dp spacer as kind 1 through a separate instance.
                spacer(Modifier.height(16.dp), composer)
                return Unit
            }
            3 -> {
                p1 as SlotData
                val composer = p2 as Composer
                val changedInt = (p3 as Number).toInt()
                if ((changedInt and 0x51) == 16) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return Unit
                    }
                }
                // Kinds 3 and 4 render nothing and return Unit after the skip check, so the
                // SlotData argument only has to be of the right type.
                return Unit
            }
            else -> {
                p1 as SlotData
                val composer = p2 as Composer
                val changedInt = (p3 as Number).toInt()
                if ((changedInt and 0x51) == 16) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return Unit
                    }
                }
                return Unit
            }
        }
    }

    companion object {
        /**
         * Spacer16Item and SpacerItemAlt behave the same, and ContentItemTop and ContentItemEnd
         * both render nothing.
         */
        @JvmField val Spacer32Item = LazyItemLambda(3, 0)
        @JvmField val Spacer16Item = LazyItemLambda(3, 1)
        @JvmField val SpacerItemAlt = LazyItemLambda(3, 2)
        @JvmField val ContentItemTop = LazyItemLambda(3, 3)
        @JvmField val ContentItemEnd = LazyItemLambda(3, 4)
    }
}
