package app.booking4

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import cardui.cardWithPadding
import cards.CardContent
import app.ui.theme.AppTheme

/** [mode] 0 draws the card, any other value draws it wrapped in the app theme. */
class SectionContent(
    private val content: CardContent,
    private val mode: Int
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        when (mode) {
            // Mode 0 draws the card with zero padding.
            0 -> cardWithPadding(content, 0.dp, false, false)

            else -> AppTheme {
                // Delegates to mode 0 inside the theme.
                SectionContent(content, 0).invoke()
            }
        }
    }
}
