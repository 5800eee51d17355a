/*
 * Captures the arguments of one of four composable calls and replays them when invoked with a
 * composer: a row layout, a selectable list, a q_2.i call taking two strings and a change
 * callback, or an IconButton. The fields are shared across kinds and typed Any? or Function<*>, so
 * each public constructor decides which argument lands in which field, and invoke casts them back
 * for its branch. The flags argument of invoke is not used; the stored changedFlags and
 * defaultFlags are what reach the target.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui2

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import lists.ListComposables

class ComposeActionLambda private constructor(
    @JvmField val kind: Int,
    @JvmField val modifier: Any?,
    @JvmField val value: Any?,
    @JvmField val content: Function<*>?,
    @JvmField val enabled: Boolean,
    @JvmField val onClick: () -> Unit,
    @JvmField val changedFlags: Int,
    @JvmField val defaultFlags: Int
) : (Composer, Int) -> Unit {

    constructor(
        modifier: O0.p_2,
        value: String,
        content: ((Composer, Int) -> Unit)?,
        enabled: Boolean,
        onClick: () -> Unit,
        changedFlags: Int,
        defaultFlags: Int
    ) : this(0, modifier, value, content, enabled, onClick, changedFlags, defaultFlags)

    /**
     * For kind 1 the items list is stored in value and onSelect in content, which invoke casts
     * back to (Any?) -> Unit.
     */
    constructor(
        modifier: O0.p_2,
        items: List<*>,
        enabled: Boolean,
        onClick: () -> Unit,
        onSelect: (Any?) -> Unit,
        changedFlags: Int,
        defaultFlags: Int
    ) : this(1, modifier, items, onSelect, enabled, onClick, changedFlags, defaultFlags)

    /**
     * Kind 2 swaps slots: secondValue goes into modifier and value into value, and invoke passes
     * them back in that order as two strings.
     */
    constructor(
        value: String,
        secondValue: String,
        onClick: () -> Unit,
        onChange: (String) -> Unit,
        enabled: Boolean,
        changedFlags: Int,
        defaultFlags: Int
    ) : this(2, secondValue, value, onChange, enabled, onClick, changedFlags, defaultFlags)

    /**
     * Kind 3 keeps the interaction source in value. invoke reaches it through the else branch, so
     * any kind above 2 is treated as an IconButton call.
     */
    constructor(
        onClick: () -> Unit,
        modifier: O0.p_2,
        enabled: Boolean,
        interactionSource: MutableInteractionSource?,
        content: (Composer, Int) -> Unit,
        changedFlags: Int,
        defaultFlags: Int
    ) : this(3, modifier, interactionSource, content, enabled, onClick, changedFlags, defaultFlags)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, flags: Int) {
        // OR-ing 1 sets bit 0 of the stored changed mask before updateChangedFlags adjusts it;
        // defaultFlags is passed on unchanged.
        val updatedChanged = updateChangedFlags(changedFlags or 1)
        when (kind) {
            0 -> ScreenComposables.rowLayout(
                modifier as O0.p_2,
                value as String,
                content as ((Composer, Int) -> Unit)?,
                enabled,
                onClick,
                composer,
                updatedChanged,
                defaultFlags
            )
            1 -> ListComposables.selectableList(
                modifier as O0.p_2,
                value as List<*>,
                enabled,
                onClick,
                content as (Any?) -> Unit,
                composer,
                updatedChanged,
                defaultFlags
            )
            2 -> com.google.android.gms.common.api.internal.q_2.i(
                value as String,
                modifier as String,
                onClick,
                content as (String) -> Unit,
                enabled,
                composer,
                updatedChanged,
                defaultFlags
            )
            else -> IconButton(
                onClick,
                modifier as O0.p_2,
                enabled,
                value as MutableInteractionSource?,
                content as (Composer, Int) -> Unit,
                composer,
                updatedChanged,
                defaultFlags
            )
        }
    }
}
