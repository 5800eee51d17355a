/*
 * Composes the logo content by passing L2_2.b a modifier padded by 6 dp, a string loaded by
 * resource id, and the current composer.
 */
package app.compose.logo

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.content2.L2_2

@Composable
fun LogoContent() {
    L2_2.b(
        Modifier.padding(6.dp),
        stringResource(2131035093),
        2,
        0L,
        1,
        currentComposer,
        390,
        8
    )
}
