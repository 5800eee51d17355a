package app.location2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/** The empty-state screen that the settings scaffolds show (the R8-merged app/location2/AppUiHelpers.kt stays out). */
object AppUiHelpers {
    /**
     * Centred: the [image], the [title] and [text], the two content slots, and a button labelled [buttonLabel] (in
     * [color], a packed colour) that calls [onButtonClick] while [buttonEnabled].
     */
    @Composable
    fun EmptyStateContent(
        modifier: Modifier,
        image: @Composable () -> Unit,
        title: String,
        text: String,
        primaryContent: @Composable () -> Unit,
        secondaryContent: @Composable () -> Unit,
        buttonLabel: String,
        onButtonClick: () -> Unit,
        buttonEnabled: Boolean = true,
        color: Long
    ) {
        Column(
            modifier = modifier.fillMaxSize().padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            image()
            Text(title, style = MaterialTheme.typography.h6, textAlign = TextAlign.Center)
            Text(text, style = MaterialTheme.typography.body2, textAlign = TextAlign.Center)
            primaryContent()
            secondaryContent()
            Button(
                onClick = onButtonClick,
                enabled = buttonEnabled,
                colors = ButtonDefaults.buttonColors(backgroundColor = Color(color.toULong()))
            ) { Text(buttonLabel) }
        }
    }
}
