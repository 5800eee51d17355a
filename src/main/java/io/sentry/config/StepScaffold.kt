package io.sentry.config

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.quavatra.android.fluidhub.R

/**
 * The scaffold of a profile-completion step (the consents step of ConsentsScreen): a top bar with [title], back
 * ([onBack]) and the menu ([onActionClick]); the step counter "[startIcon] of [endIcon]"; the [subtitle]; the step's
 * [content]; and the step's button [startLabel], which runs [onTosAccepted]. The button is enabled while the step
 * is [enabled], its input is complete ([tosAccepted]) and no submit runs ([accountActive], shown as a progress bar).
 */
@Composable
fun i(
    title: String,
    onBack: () -> Unit,
    startIcon: Int,
    endIcon: Int,
    onActionClick: () -> Unit,
    startLabel: String,
    subtitle: String,
    tosAccepted: Boolean,
    onTosAccepted: () -> Unit,
    accountActive: Boolean,
    enabled: Boolean,
    content: @Composable () -> Unit,
) {
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(title) },
                navigationIcon = { TextButton(onClick = onBack, colors = barButton()) { Text(stringResource(R.string.back)) } },
                actions = {
                    TextButton(onClick = onActionClick, colors = barButton()) { Text(stringResource(R.string.action_more_options)) }
                }
            )
        }
    ) { padding ->
        Column(modifier = Modifier.padding(padding).padding(16.dp).fillMaxWidth().verticalScroll(rememberScrollState())) {
            if (accountActive) LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
            Text(
                stringResource(R.string.authorization_images_counter, startIcon.toString(), endIcon.toString()),
                style = MaterialTheme.typography.caption
            )
            Text(subtitle, modifier = Modifier.padding(vertical = 8.dp))
            content()
            Button(
                enabled = enabled && tosAccepted && !accountActive,
                onClick = onTosAccepted,
                modifier = Modifier.fillMaxWidth().padding(top = 16.dp)
            ) { Text(startLabel) }
        }
    }
}

/** A text button of the top bar, in the bar's content colour. */
@Composable
private fun barButton() = ButtonDefaults.textButtonColors(contentColor = MaterialTheme.colors.onPrimary)
