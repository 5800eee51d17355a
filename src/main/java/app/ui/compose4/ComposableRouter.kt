/*
 * Composable function object that forwards an index, label and content callback to one of five
 * composables picked by variant. The first two constructors differ only in parameter order; the
 * third fixes variant 4, which takes the else branch. The changed argument of invoke is ignored,
 * and flags come from the stored fields.
 */
package app.ui.compose4

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.error.renderSnackbarText
import app.registry.ComposeHelpers
import app.repository.UiHelpers
import app.shared.util.SharedHelpers
import app.startup.ScreenComposables

class ComposableRouter : Function2<Composer, Int, Unit> {
    val variant: Int
    val label: String
    val index: Int
    val content: () -> Unit
    val flags: Int

    constructor(index: Int, label: String, content: () -> Unit, flags: Int, variant: Int) {
        this.variant = variant
        this.index = index
        this.label = label
        this.content = content
        this.flags = flags
    }

    constructor(label: String, index: Int, content: () -> Unit, flags: Int, variant: Int) {
        this.variant = variant
        this.label = label
        this.index = index
        this.content = content
        this.flags = flags
    }

    constructor(label: String, content: () -> Unit, index: Int, flags: Int) {
        this.variant = 4
        this.label = label
        this.content = content
        this.index = index
        this.flags = flags
    }

    override fun invoke(composer: Composer, changed: Int) {
        when (variant) {
            // Variants 0 to 3 pass the stored flags with the lowest bit set; any other variant,
            // negative ones included, reaches TitleWithAction.
            0 -> ScreenComposables.IconTextButton(index, label, content, composer, updateChangedFlags(flags or 1))
            1 -> SharedHelpers.showIconTextButton(index, label, content, composer, updateChangedFlags(flags or 1))
            2 -> renderSnackbarText(index, label, content, composer, updateChangedFlags(flags or 1))
            3 -> ComposeHelpers.IconTextButton(index, label, content, composer, updateChangedFlags(flags or 1))
            // With the four-argument constructor, index holds the changed flags and flags the default mask
            else -> UiHelpers.TitleWithAction(label, content, composer, updateChangedFlags(index or 1), flags)
        }
    }
}
