package app.compose.content2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow

/**
 * A scaffold whose top bar shows [title] (in [titleColor]; two lines when [isLongTitle]) beside the [navigationIcon],
 * which calls [onNavigate] while [enabled], and the [actions]; [highlighted] fills the bar with the primary colour.
 * The [content] fills the rest, above the [bottomBar].
 */
@Composable
fun ScaffoldWithTitle(
    modifier: Modifier,
    navigationIcon: @Composable () -> Unit,
    enabled: Boolean,
    onNavigate: () -> Unit,
    highlighted: Boolean,
    title: String,
    isLongTitle: Boolean,
    titleColor: Color,
    actions: @Composable () -> Unit,
    bottomBar: @Composable () -> Unit = {},
    content: @Composable ColumnScope.() -> Unit
) {
    Scaffold(
        modifier = modifier,
        topBar = {
            TopAppBar(
                title = {
                    Text(title, color = titleColor, maxLines = if (isLongTitle) 2 else 1, overflow = TextOverflow.Ellipsis)
                },
                navigationIcon = { IconButton(onClick = onNavigate, enabled = enabled) { navigationIcon() } },
                actions = { Row { actions() } },
                backgroundColor = if (highlighted) MaterialTheme.colors.primary else MaterialTheme.colors.surface
            )
        },
        bottomBar = bottomBar
    ) { padding ->
        Column(modifier = Modifier.fillMaxSize().padding(padding), content = content)
    }
}
