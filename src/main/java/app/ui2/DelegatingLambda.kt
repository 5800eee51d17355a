/*
 * Captures the arguments of either a FloatingActionButton call or a ChipSurfaceState.InputField
 * call, and replays the chosen one when invoked with a Composer and an Int. The two constructors
 * store differently typed values in the same generic fields, and kind records which layout was
 * used, so invoke can cast each field back to its original type. In both branches changed gets its
 * lowest bit set and goes through updateChangedFlags, while changedFlags is forwarded as is.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui2

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.FloatingActionButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.text.TextStyle
import app.components.ChipSurfaceState
import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import androidx.compose.material.FloatingActionButtonElevation
import androidx.compose.runtime.updateChangedFlags

class DelegatingLambda : Lambda<Any?>, Function2<Any?, Any?, Any?> {
    /**
     * Is 0 for the InputField constructor and 1 for the FloatingActionButton constructor. invoke
     * treats any value other than 0 as the button.
     */
    val kind: Int
    /**
     * For kind 1 this is the click callback; for kind 0 it is the ChipSurfaceState whose
     * InputField is called.
     */
    val target: Any
    val modifier: O0.p_2
    /**
     * key, extra, extra2 and extra3 are shared slots. For kind 0 they hold the String key,
     * onValue, the TextStyle and the UriHandler. For kind 1 they hold the
     * MutableInteractionSource, the Shape, the elevation and the content lambda.
     */
    val key: Any?
    val extra: Any?
    val startColor: Long
    val endColor: Long
    val extra2: Any?
    val extra3: Any?
    val changed: Int
    val changedFlags: Int

    constructor(
        onClick: Function0<Any?>,
        modifier: O0.p_2,
        interactionSource: MutableInteractionSource,
        shape: Shape,
        startColor: Long,
        endColor: Long,
        elevation: FloatingActionButtonElevation,
        content: Function2<Any?, Any?, Any?>,
        changed: Int,
        changedFlags: Int,
    ) : super(2) {
        kind = 1

        target = onClick
        this.modifier = modifier
        key = interactionSource
        extra = shape
        this.startColor = startColor
        this.endColor = endColor
        extra2 = elevation
        extra3 = content
        this.changed = changed
        this.changedFlags = changedFlags
    }

    constructor(
        owner: ChipSurfaceState,
        modifier: O0.p_2,
        key: String,
        startColor: Long,
        endColor: Long,
        onValue: Function1<Any?, Unit>,
        style: TextStyle,
        options: UriHandler,
        changed: Int,
        changedFlags: Int,
    ) : super(2) {
        kind = 0

        target = owner
        this.modifier = modifier
        this.key = key
        this.startColor = startColor
        this.endColor = endColor
        extra = onValue
        extra2 = style
        extra3 = options
        this.changed = changed
        this.changedFlags = changedFlags
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer
        // Each branch casts the shared fields in the order its constructor stored them. A field
        // whose type does not match kind throws ClassCastException here.
        when (kind) {
            0 -> {
                (p2 as Number).toInt()
                (target as ChipSurfaceState).InputField(
                    modifier,
                    key as String?,
                    startColor,
                    endColor,
                    extra as Function1<Any?, Unit>,
                    extra2 as TextStyle,
                    extra3 as UriHandler,
                    composer,
                    updateChangedFlags(changed or 1),
                    changedFlags,
                )
            }

            else -> {
                (p2 as Number).toInt()
                FloatingActionButton(
                    target as Function0<Any?>,
                    modifier,
                    key as MutableInteractionSource,
                    extra as Shape,
                    startColor,
                    endColor,
                    extra2 as FloatingActionButtonElevation,
                    extra3 as Function2<Any?, Any?, Any?>,
                    composer,
                    updateChangedFlags(changed or 1),
                    changedFlags,
                )
            }
        }
        return Unit
    }
}
