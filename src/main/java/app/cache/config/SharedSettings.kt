/*
 * Row content that shows the scope_license_code string in bold body1 type with an 18sp line
 * height.
 */
package app.cache.config
import com.quavatra.android.fluidhub.R

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import app.compose.util.asBoldStyle

/**
 * Typed as a RowScope lambda so it can be passed straight in as a row's content slot.
 */
val SETTINGS_DATA_BY_MANUFACTURER: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.scope_license_code),
        style = asBoldStyle(MaterialTheme.typography.body1),
        lineHeight = 18.sp
    )
}
