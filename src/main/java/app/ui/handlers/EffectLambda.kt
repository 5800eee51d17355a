/*
 * Acts as the block for either a disposable effect or a cache-draw step, chosen by kind. Kinds 0
 * and 1 apply the color and the enabled flag to an Effect and return an EffectResultEmpty whose
 * argument differs by kind. Any other kind builds a circle path and a color filter from the color,
 * then registers a MultiActionLambda that carries the function, path, filter and enabled flag.
 */
package app.ui.handlers

import android.graphics.ColorFilter
import android.graphics.PorterDuffColorFilter
import android.os.Build
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendModeColorFilter
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.toPorterDuffMode
import app.ui.compose.MultiActionLambda
import app.ui.drawing.DrawPaths
import app.ui.effect.Effect
import app.ui.lifecycle2.EffectResultEmpty

class EffectLambda private constructor(
    val kind: Int,
    val target: Any?,
    val color: Long,
    val enabled: Boolean
) : (Any?) -> Any? {

    /**
     * This constructor always uses kind 2, which reaches the drawing branch, and it stores the
     * function as the target.
     */
    constructor(color: Long, function: () -> Unit, enabled: Boolean) : this(2, function, color, enabled)

    /**
     * Here the caller picks the kind; kinds 0 and 1 read the target as an Effect.
     */
    constructor(
        owner: Effect,
        color: Long,
        enabled: Boolean,
        kind: Int
    ) : this(kind, owner, color, enabled)

    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                value as DisposableEffectScope

                Effect.applyColor(
                    target as Effect,
                    color,
                    enabled
                )

                EffectResultEmpty(6)
            }

            1 -> {
                value as DisposableEffectScope

                Effect.applyColor(
                    target as Effect,
                    color,
                    enabled
                )

                EffectResultEmpty(8)
            }

            else -> {
                val cacheDrawScope = value as CacheDrawScope

                // The path radius is half of the value Size.d returns for the scope's a.b().
                val path =
                    DrawPaths.circlePath(
                        cacheDrawScope,
                        Size.d(cacheDrawScope.a.b()) / 2.0f
                    )

                // From API 29, the native filter comes from V0.n_2.a.a. Earlier versions build a
                // PorterDuffColorFilter from the ARGB int and the mode that 5 maps to. Either
                // result is wrapped in a BlendModeColorFilter with the same color and mode.
                val nativeColorFilter: ColorFilter =
                    if (Build.VERSION.SDK_INT >= 29) {
                        V0.n_2.a.a(color, 5)
                    } else {
                        val argb = color.toArgb()

                        val mode = 5.toPorterDuffMode()

                        PorterDuffColorFilter(
                            argb,
                            mode
                        )
                    }

                val colorFilter =
                    BlendModeColorFilter(
                        color,
                        5,
                        nativeColorFilter
                    )

                val function = target as Function0<*>

                // The path and filter are built in this cache step and passed, together with the
                // function and the enabled flag, to the MultiActionLambda given to c.
                cacheDrawScope.c(
                    MultiActionLambda(
                        6,
                        function,
                        path,
                        colorFilter,
                        enabled
                    )
                )
            }
        }
    }
}
