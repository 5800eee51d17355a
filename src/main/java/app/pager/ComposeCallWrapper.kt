/*
 * A Compose restart lambda that stores every argument of LockMapper.hostContent. When the runtime
 * invokes it with a Composer, it calls hostContent again with those arguments. The incoming flags
 * are ignored, and the stored changed mask is passed through updateChangedFlags instead. kind
 * picks a branch, but all three branches make the same call with the same arguments.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.pager

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.host.LockMapper
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.navigation.ContentContainer
import app.navigation.HostController
import kotlin.jvm.internal.Lambda

internal class ComposeCallWrapper(
    val model: HostController,
    val actions: ContentContainer,
    val theme: Modifier,
    val config: Alignment,
    val onSelect: Function1<Any?, Any?>,
    val onEdit: Function1<Any?, Any?>,
    val onDelete: Function1<Any?, Any?>,
    val onShare: Function1<Any?, Any?>,
    val onOpen: Function1<Any?, Any?>,
    val changed: Int,
    val kind: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    // Re-runs the host call with the stored change flags
    override fun invoke(composer: Composer, flags: Int) {
        when (kind) {
            // "changed or 1" sets bit 0, which Compose uses to force recomposition. For example, a
            // stored mask of 6 becomes 7 before updateChangedFlags.
            0 -> LockMapper.hostContent(
                    model, actions, theme, config, onSelect, onEdit, onDelete, onShare, onOpen,
                    composer, updateChangedFlags(changed or 1),
                )

            1 -> LockMapper.hostContent(
                    model, actions, theme, config, onSelect, onEdit, onDelete, onShare, onOpen,
                    composer, updateChangedFlags(changed or 1),
                )

            else -> LockMapper.hostContent(
                    model, actions, theme, config, onSelect, onEdit, onDelete, onShare, onOpen,
                    composer, updateChangedFlags(changed or 1),
                )
        }
    }
}
