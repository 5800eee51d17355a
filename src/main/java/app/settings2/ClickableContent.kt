/*
 * Returns a composable lambda that passes its ten arguments unchanged to ScaffoldWithTitle when it
 * is invoked: the first nine by position and suffixContent as the named content slot. Nothing is
 * drawn until the caller invokes the returned lambda.
 */
package app.settings2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.compose.content2.ScaffoldWithTitle

fun ClickableContent(
    modifier: Modifier,
    prefixContent: @Composable () -> Unit,
    isEnabled: Boolean,
    pressed: () -> Unit,
    isError: Boolean,
    title: String,
    isLongText: Boolean,
    textColor: Color,
    fallbackLabel: @Composable () -> Unit,
    suffixContent: @Composable ColumnScope.() -> Unit
): @Composable () -> Unit = {
    ScaffoldWithTitle(
        modifier,
        prefixContent,
        isEnabled,
        pressed,
        isError,
        title,
        isLongText,
        textColor,
        fallbackLabel,
        content = suffixContent
    )
}
