/*
 * Gathers seven fixed composable bodies in one three-argument class. Invoke casts p2 to the
 * Composer and, where it needs them, reads p3 as the changed flags. Kinds 0 and 1 only decide
 * whether to skip, kinds 2 to 4 run the same StateContainer body, and kind 5 calls
 * ProgressIndicator with null, false and zero arguments. Every other kind returns an animation
 * spec chosen from the focus transition instead of Unit. The companion holds one shared instance
 * for each kind.
 */
package app.compose.content2

import androidx.compose.runtime.Composer
import app.availability3.StateContainer
import app.coroutine.AnimationSpec
import app.coroutine.AnimationUtils2
import app.coroutine.FocusTransitionScope
import app.coroutine.FractionMapper
import functions.TripleArgFunction
import kotlin.jvm.internal.Lambda
import layout.ButtonScope

/** Shared composable lambdas; [kind] selects which body runs. */
class ComposeLambdaDispatcher(val kind: Int) : Lambda<Any?>(3),
    TripleArgFunction<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? =
        when (kind) {
            0, 1 -> {
                p1 as ButtonScope
                val composer = p2 as Composer
                // `0x11 == 16` holds when bit 0x10 is set and bit 0x01 is clear. So p3 = 16 skips
                // while the composer is skipping, p3 = 17 never does, and nothing is emitted
                // either way.
                if (((p3 as Number).toInt() and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            2 -> {
                val state = p1 as ContainerState
                val composer = p2 as Composer
                var changed = (p3 as Number).toInt()
                // When bits 2 and 4 are both clear, the flags are filled in from
                // composer.changed(state): 4 if it reports a change, 2 otherwise.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(state)) 4 else 2
                }
                // Tracing p3 = 0 with a changed state: changed becomes 4, and `4 and 0x13` is 0,
                // not 18, so StateContainer runs with `4 and 0xe` = 4.
                if ((changed and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    StateContainer(state, null, null, composer, changed and 0xe)
                }
                Unit
            }
            3 -> {
                // Same body as kind 2; keep the three copies in step when one changes.
                val state = p1 as ContainerState
                val composer = p2 as Composer
                var changed = (p3 as Number).toInt()
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(state)) 4 else 2
                }
                if ((changed and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    StateContainer(state, null, null, composer, changed and 0xe)
                }
                Unit
            }
            4 -> {
                val state = p1 as ContainerState
                val composer = p2 as Composer
                var changed = (p3 as Number).toInt()
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.changed(state)) 4 else 2
                }
                if ((changed and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    StateContainer(state, null, null, composer, changed and 0xe)
                }
                Unit
            }
            5 -> {
                androidx.recyclerview.widget.i.x(p1)
                val composer = p2 as Composer
                var changed = (p3 as Number).toInt()
                // Bit 8 picks the check: composer.changed(null) when it is clear,
                // composer.changedInstance(null) when it is set.
                if ((changed and 6) == 0) {
                    changed = changed or if (
                        if ((changed and 8) == 0) composer.changed(null) else composer.changedInstance(null)
                    ) 4 else 2
                }
                if ((changed and 0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    ProgressIndicator(null, false, null, 0L, 0L, 0L, 0f, composer, changed and 0xe)
                }
                Unit
            }
            else -> {
                val segment = p1 as FocusTransitionScope
                val composer = p2 as Composer
                // The replace group opens and closes around the choice with no early exit, so
                // every path ends the group it started.
                composer.startReplaceGroup(-1079955085)
                // Conditions are tried in order and the first true one wins; a segment matching
                // none of them gets the spring.
                val spec: Any = when {
                    segment.isTransitioningTo(
                        FieldFocus.Focused,
                        FieldFocus.UnfocusedEmpty
                    ) -> AnimationUtils2.tween(
                        67,
                        0,
                        FractionMapper.easing,
                        2
                    )

                    segment.isTransitioningTo(
                        FieldFocus.UnfocusedEmpty,
                        FieldFocus.Focused
                    ) || segment.isTransitioningTo(
                        FieldFocus.UnfocusedNotEmpty,
                        FieldFocus.UnfocusedEmpty
                    ) -> AnimationSpec(
                        83,
                        67,
                        FractionMapper.easing
                    )

                    else -> AnimationUtils2.spring(
                        0f,
                        7,
                        null
                    )
                }
                composer.endReplaceGroup()
                // This branch returns the chosen spec, not Unit.
                spec
            }
        }

    /**
     * One instance per kind 0–6, created once and shared. VARIANT_0 and VARIANT_1 behave alike, as
     * do VARIANT_2 to VARIANT_4.
     */
    companion object {
        val VARIANT_0 = ComposeLambdaDispatcher(0)
        val VARIANT_1 = ComposeLambdaDispatcher(1)
        val VARIANT_2 = ComposeLambdaDispatcher(2)
        val VARIANT_3 = ComposeLambdaDispatcher(3)
        val VARIANT_4 = ComposeLambdaDispatcher(4)
        val VARIANT_5 = ComposeLambdaDispatcher(5)
        val VARIANT_6 = ComposeLambdaDispatcher(6)
    }
}
