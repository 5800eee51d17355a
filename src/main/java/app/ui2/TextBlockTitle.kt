package app.ui2

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextOverflow
import app.compose.util.asBoldStyle
import com.quavatra.android.fluidhub.R

/** A bar's title: [label] in bold on one line, in the primary colour when [highlighted]. */
@Composable
fun TextBlockContent(label: String?, highlighted: Boolean) {
    Text(
        label.orEmpty(),
        color = if (highlighted) colorResource(R.color.primary) else MaterialTheme.colors.onSurface,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
        style = MaterialTheme.typography.h6.asBoldStyle()
    )
}
