/*
 * Supplies the label content for a button: one bold bodyLarge text read from a string resource.
 */
package app.detail.ui
import com.quavatra.android.fluidhub.R

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.compose.util.asBoldStyle

/**
 * The RowScope receiver means this can only be called inside a Row-like content lambda.
 */
@Composable
fun RowScope.OutlinedButtonContent() {
    val t = MaterialTheme.typography
    Text(
        text = stringResource(R.string.selectRideCriteria),
        style = t.bodyLarge.asBoldStyle()
    )
}
