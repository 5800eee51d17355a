/*
 * Chooses icon or text content for the consent UI by comparing the receiver's ordinal with
 * IconContent's, via the Content extension.
 */
package app.consent.ui2

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.compose.util.toTextStyle

/**
 * Private constructor limits instances to IconContent (0) and TextContent (1).
 */
internal class ConsentContentLambda private constructor(val ordinal: Int) {
    companion object {
        val IconContent = ConsentContentLambda(0)
        val TextContent = ConsentContentLambda(1)
    }
}

@Composable
internal inline fun ConsentContentLambda.Content() {
    // Ordinal 0 draws the icon; any other ordinal, TextContent included, draws the text.
    when (this.ordinal) {
        ConsentContentLambda.IconContent.ordinal -> withIconContent()
        else -> withTextContent()
    }
}

@Composable
internal inline fun ConsentContentLambda.withTextContent() {
    Text(
        text = stringResource(id = 2131888784),
        style = MaterialTheme.typography.i.toTextStyle()
    )


}

@Composable
internal inline fun ConsentContentLambda.withIconContent() {
    // A null contentDescription leaves the icon unannounced by accessibility services.
    Icon(
        imageVector = com.google.firebase.components.i.y(),
        contentDescription = null,
        tint = MaterialTheme.colorScheme.i()
    )
}
