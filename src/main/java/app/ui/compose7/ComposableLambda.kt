/*
 * Supplies three pieces of composable content, picked by kind, each held as one shared instance in
 * the companion. Kind 0 is a headline text and kind 1 is a row with an icon and a label. Any other
 * kind is a small progress spinner. invoke receives a scope, the composer and the change flags, so
 * each instance can be passed wherever content taking a scope is expected.
 */
package app.ui.compose7

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda

class ComposableLambda(arity: Int, @JvmField val kind: Int) : Lambda<Unit>(arity),
    Function3<Any, Composer, Int, Unit> {

    companion object {
        /**
         * One instance per kind is shared by every caller. Arity 3 matches the scope, composer and
         * flags parameters.
         */
        @JvmField
        val ITEM = ComposableLambda(3, 0)

        @JvmField
        val OUTLINED_BUTTON = ComposableLambda(3, 1)

        @JvmField
        val ANIMATED_VISIBILITY = ComposableLambda(3, 2)
    }

    @Composable
    override fun invoke(scope: Any, composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // Nothing changed since the last composition
                if (changed and 0x51 == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // Vertical padding of 12dp spaces the headline from the content around it.
                Text(
                    text = stringResource(2131888455),
                    modifier = Modifier.padding(vertical = 12.dp),
                    color = MaterialTheme.colorScheme.onSurface,
                    style = MaterialTheme.typography.headlineSmall,
                )
            }
            1 -> {
                // Same skip test as kind 0, so unchanged input reuses the previous row.
                if (changed and 0x51 == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                Row(
                    horizontalArrangement = Arrangement.spacedBy(6.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The null description keeps the icon silent for accessibility, leaving the
                    // label beside it as the button's meaning.
                    Icon(
                        painter = painterResource(id = 2131165770),
                        contentDescription = null,
                        modifier = Modifier.size(18.dp),
                        tint = colorResource(2131034353),
                    )
                    Text(
                        text = stringResource(2131888448),
                        color = MaterialTheme.colorScheme.onSurface,
                        style = buttonTextStyle(MaterialTheme.typography.bodyLarge),
                    )
                }
            }
            else -> {
                // This branch has no skip test, so it recomposes every time it is invoked.
                CircularProgressIndicator(modifier = Modifier.size(24.dp), strokeWidth = 2.dp)
            }
        }
    }
}
