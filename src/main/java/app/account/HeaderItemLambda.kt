/*
 * Supplies a lazy-list item that shows a small spinner centered across the full width, tinted with
 * the app's default text color.
 */
package app.account
import com.quavatra.android.fluidhub.R

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

object HeaderItemLambda {
    /**
     * Declared as an extension lambda on LazyItemScope, so it can be passed directly as the
     * content of a lazy-list item.
     */
    val headerItem: @Composable LazyItemScope.() -> Unit = {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The size is fixed at 24dp, and colorResource reads the tint from resources on each
            // composition.
            CircularProgressIndicator(
                modifier = Modifier.size(24.dp),
                color = colorResource(R.color.default_text_color)
            )
        }
    }
}
