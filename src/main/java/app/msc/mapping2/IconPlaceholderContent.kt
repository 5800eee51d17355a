/*
 * Draws the placeholder drawable as a purple-tinted Icon whenever the object is called like a
 * composable function; it takes no arguments and keeps no state.
 */
package app.msc.mapping2
import com.quavatra.android.fluidhub.R

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource

internal object IconPlaceholderContent {
    @Composable
    operator fun invoke() {
        Icon(
            painterResource(id = R.drawable.place_holder),
            contentDescription = null,
            tint = colorResource(id = R.color.purple)
        )
    }
}
