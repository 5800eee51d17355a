/*
 * Captures the arguments for one of six composables and replays them when invoked: a loading
 * outlined button, a tile drawn by a ComposableHelpers instance, a cl.g_2.f call taking two
 * strings and two callbacks, a Checkbox, a RadioButton or a Switch. Seven untyped fields hold the
 * arguments, and each constructor decides which argument goes into which field. For that reason
 * invoke's casts for a kind must mirror that constructor's layout. The flags argument of invoke is
 * ignored; only the stored masks are forwarded.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui2

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.Checkbox
import androidx.compose.material.RadioButton
import androidx.compose.material.Switch
import androidx.compose.runtime.Composer
import androidx.compose.material.RadioButtonColors
import androidx.compose.material.SwitchColors
import tiles.ComposableHelpers
import androidx.compose.runtime.updateChangedFlags

/**
 * The field names fit kind 0; for other kinds the same slots carry other values. For example, text
 * holds the change callback for Checkbox and Switch, and the interaction source for RadioButton.
 */
class ComposeCallbackLambda private constructor(
    @JvmField val kind: Int,
    @JvmField val modifier: Any?,
    @JvmField val text: Any?,
    @JvmField val enabled: Boolean,
    @JvmField val flag: Boolean,
    @JvmField val content: Any?,
    @JvmField val function: Any?,
    @JvmField val changedFlags: Int,
    @JvmField val defaultFlags: Int
) : (Composer, Int) -> Unit {

    constructor(
        modifier: O0.p_2,
        text: String,
        enabled: Boolean,
        flag: Boolean,
        content: ((Composer, Int) -> Unit)?,
        function: () -> Unit,
        changedFlags: Int,
        defaultFlags: Int
    ) : this(0, modifier, text, enabled, flag, content, function, changedFlags, defaultFlags)

    /**
     * In the kind 2 layout, modifier holds onValueChange, content holds onSecondChange and
     * function holds the value string, matching the order cl.g_2.f receives them.
     */
    constructor(
        text: String,
        enabled: Boolean,
        onValueChange: (String) -> Unit,
        flag: Boolean,
        onSecondChange: (String) -> Unit,
        value: String,
        changedFlags: Int,
        defaultFlags: Int
    ) : this(2, onValueChange, text, enabled, flag, onSecondChange, value, changedFlags, defaultFlags)

    /**
     * Kind 1 keeps the helpers object in content, and invoke calls renderTile on it with the
     * remaining fields.
     */
    constructor(
        helpers: ComposableHelpers,
        modifier: O0.p_2,
        text: String,
        enabled: Boolean,
        flag: Boolean,
        function: () -> Unit,
        changedFlags: Int,
        defaultFlags: Int
    ) : this(1, modifier, text, enabled, flag, helpers, function, changedFlags, defaultFlags)

    /**
     * In the kind 4 layout for RadioButton, text holds the interaction source, content holds the
     * colors and function holds the click callback.
     */
    constructor(
        enabled: Boolean,
        function: () -> Unit,
        modifier: O0.p_2,
        flag: Boolean,
        interactionSource: MutableInteractionSource?,
        colors: RadioButtonColors,
        changedFlags: Int,
        defaultFlags: Int
    ) : this(4, modifier, interactionSource, enabled, flag, colors, function, changedFlags, defaultFlags)

    /**
     * The caller supplies kind here, and invoke sends 3 to Checkbox and any value other than 0 to
     * 4 to Switch. This layout puts onChange in text, the interaction source in content and colors
     * in function. Only the Checkbox and Switch branches read the fields this way, so passing 0,
     * 1, 2 or 4 would make their casts throw ClassCastException.
     */
    constructor(
        enabled: Boolean,
        onChange: ((Boolean) -> Unit)?,
        modifier: O0.p_2,
        flag: Boolean,
        interactionSource: MutableInteractionSource?,
        colors: Any?,
        changedFlags: Int,
        defaultFlags: Int,
        kind: Int
    ) : this(kind, modifier, onChange, enabled, flag, interactionSource, colors, changedFlags, defaultFlags)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, flags: Int) {
        // Bit 0 of the stored changed mask is set before updateChangedFlags; defaultFlags is
        // forwarded as stored.
        val updatedChanged = updateChangedFlags(changedFlags or 1)
        when (kind) {
            0 -> ScreenComposables.loadingOutlinedButton(
                modifier as O0.p_2,
                text as String,
                enabled,
                flag,
                content as ((Composer, Int) -> Unit)?,
                function as () -> Unit,
                composer,
                updatedChanged,
                defaultFlags
            )
            1 -> (content as ComposableHelpers).renderTile(
                modifier as O0.p_2,
                text as String,
                enabled,
                flag,
                function as () -> Unit,
                composer,
                updatedChanged,
                defaultFlags
            )
            2 -> cl.g_2.f(
                text as String,
                enabled,
                modifier as (String) -> Unit,
                flag,
                content as (String) -> Unit,
                function as String,
                composer,
                updatedChanged,
                defaultFlags
            )
            // Checkbox casts function to app.compose.content2.X0_2 for its colors argument, while
            // Switch casts it to SwitchColors, so the colors passed to the last constructor must
            // match the kind chosen there.
            3 -> Checkbox(
                enabled,
                text as ((Boolean) -> Unit)?,
                modifier as O0.p_2,
                flag,
                content as MutableInteractionSource?,
                function as app.compose.content2.X0_2,
                composer,
                updatedChanged,
                defaultFlags
            )
            4 -> RadioButton(
                enabled,
                function as () -> Unit,
                modifier as O0.p_2,
                flag,
                text as MutableInteractionSource?,
                content as RadioButtonColors,
                composer,
                updatedChanged,
                defaultFlags
            )
            else -> Switch(
                enabled,
                text as ((Boolean) -> Unit)?,
                modifier as O0.p_2,
                flag,
                content as MutableInteractionSource?,
                function as SwitchColors,
                composer,
                updatedChanged,
                defaultFlags
            )
        }
    }
}
