/*
 * Returns a composable lambda that draws one Icon tinted with textColor and labelled with the
 * options string resource. The image is Icons.Filled.Close when isLongerSection is true, otherwise
 * the value of i.y().
 */
package app.settings2
import com.quavatra.android.fluidhub.R

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import com.google.firebase.components.i

fun IconLabel(isLongerSection: Boolean, textColor: Color): @Composable () -> Unit {

    return {
        Icon(
            if (isLongerSection)
                Icons.Filled.Close
            else
                i.y(),
            stringResource(id = R.string.options),
            tint = textColor
        )
    }
}
