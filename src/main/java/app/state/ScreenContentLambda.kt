package app.state

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.charging.DrawTitledSection
import app.error.renderSwitchRow

/**
 * Restart lambda shared by two composables: when its scope is recomposed it
 * calls the composable selected by [type] again with the captured arguments.
 */
internal class ScreenContentLambda(
    private val modifier: Modifier,
    private val first: Int,
    private val second: Int,
    private val action: () -> Unit,
    private val changedBits: Int,
    private val type: Int,
) : (Composer, Int) -> Unit {

    /**
     * The incoming changed value is ignored. The captured bits, with the lowest bit set, are
     * passed on so the called composable runs again instead of skipping.
     */
    override fun invoke(composer: Composer, changed: Int) {
        when (type) {
            // Type 0 draws the titled section. Every other value falls through to the switch row.
            0 -> DrawTitledSection(
                modifier,
                first,
                second,
                action,
                composer,
                updateChangedFlags(changedBits or 1),
            )
            else -> renderSwitchRow(
                modifier,
                first,
                second,
                action,
                composer,
                updateChangedFlags(changedBits or 1),
            )
        }
    }
}
