/*
 * Builds composable lambdas that draw a navigation item's icon and label, picking colors by theme.
 * In the light theme both use the background color, and in the dark theme the text color.
 */
package app.ui.lifecycle2
import com.quavatra.android.fluidhub.R

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.colorResource
import app.navigation.IconColors

/**
 * Picks the light or dark drawable and tints it with SrcIn, so only its shape keeps the tint
 * color.
 */
internal fun themedIcon(isLightTheme: Boolean, icon: IconColors): @Composable () -> Unit = {
    val painterResource =
        painterResource(id = if (isLightTheme) icon.lightIcon else icon.darkIcon)
    val tintColor = if (isLightTheme) R.color.colorcolorBgr else R.color.colorcolorText

    Image(
        painterResource,
        contentDescription = null,
        colorFilter = ColorFilter.tint(
            color = colorResource(tintColor),
            blendMode = BlendMode.SrcIn
        )
    )
}

/**
 * Takes its parameters in the reverse order of themedIcon, so call sites must match by name or
 * position carefully.
 */
internal fun themedLabel(icon: IconColors, isLightTheme: Boolean): @Composable () -> Unit = {
    Text(
        modifier = Modifier.padding(top = 4.dp),
        text = icon.label,
        color = colorResource(if (isLightTheme) R.color.colorcolorBgr else R.color.colorcolorText)
    )
}
