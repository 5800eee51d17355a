/*
 * Scaffold-style content slot that ignores the padding it receives and renders PrivacyScreen
 * without a view model, skipping when the composer reports nothing changed.
 */
package app.preview

import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.PaddingValues
import kotlin.jvm.internal.Lambda
import app.ui.screens.ComposeScreens

object PreviewLambda : Lambda<Unit>(3), Function3<PaddingValues, Composer, Int, Unit> {
    override fun invoke(
        it: PaddingValues,
        composer: Composer,
        changed: Int,
    ) {
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            ComposeScreens.PrivacyScreen(viewModel = null, composer = composer, i = 0)
        }
    }
}
