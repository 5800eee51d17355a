package app.ui2

import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import com.quavatra.android.fluidhub.R
import links.TextLink

private const val URL_TAG = "URL"

/**
 * Shows [text] with each of [links] made tappable: the first occurrence of a link's label is
 * coloured (and underlined when [isUnderlined]) and opens the link's URL. A label that does not
 * occur in the text adds nothing.
 */
@Composable
fun LinkText(
    text: String,
    links: List<TextLink>,
    modifier: Modifier = Modifier,
    isUnderlined: Boolean = false,
    style: TextStyle = MaterialTheme.typography.body2,
) {
    val uriHandler = LocalUriHandler.current
    val linkStyle = SpanStyle(
        color = colorResource(R.color.primary),
        textDecoration = if (isUnderlined) TextDecoration.Underline else null,
    )
    val annotated = buildAnnotatedString {
        append(text)
        for (link in links) {
            val start = text.indexOf(link.label)
            if (link.label.isEmpty() || start < 0) continue
            val end = start + link.label.length
            addStyle(linkStyle, start, end)
            addStringAnnotation(URL_TAG, link.url, start, end)
        }
    }
    ClickableText(
        text = annotated,
        modifier = modifier,
        style = style.copy(color = LocalContentColor.current),
        onClick = { offset ->
            annotated.getStringAnnotations(URL_TAG, offset, offset).firstOrNull()?.let { uriHandler.openUri(it.item) }
        },
    )
}
