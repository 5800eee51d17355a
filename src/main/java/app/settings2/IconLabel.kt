package app.settings2
import com.quavatra.android.fluidhub.R

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.location2.AppUiHelpers
import com.google.firebase.components.i

fun IconLabel(isLongerSection: Boolean, textColor: Color): @Composable () -> Unit {

    return {
        // Close icon for longer sections, otherwise i.y(). The options string is its content
        // description.
        Icon(
            if (isLongerSection)
                AppUiHelpers.getCloseIcon()
            else
                i.y(),
            stringResource(id = R.string.options),
            tint = textColor
        )
    }
}
