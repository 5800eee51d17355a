/*
 * Holds the arguments of one renderTile call so that the Compose runtime can run it again on
 * recomposition. invoke forwards every stored argument unchanged, together with the composer it is
 * given.
 */
package app.ui2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.ui.flags.FlagValueProvider
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.Alignment

// 再コンポーズ時に同じ引数で target.renderTile を呼び直す
class ContentRecomposeBlock(val target: FlagValueProvider, val modifier: Modifier, val text: String, val style: Int, val onClick: () -> Unit, val colors: PaddingValues, val containerColor: Long, val contentColor: Long, val alignment: Alignment.Horizontal, val shadowColor: Long, val changed: Int, val changedHelper: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        // The stored changed value gets its lowest bit set before updateChangedFlags, while
        // changedHelper is passed through as is; the force argument is not read.
        target.renderTile(modifier, text, style, onClick, colors, containerColor, contentColor, alignment, shadowColor, composer, updateChangedFlags(changed or 1), changedHelper)
    }
}
