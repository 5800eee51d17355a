/*
 * Builds a Compose screen from a ValidateState. A centred column shows a prompt, the recipient
 * with a tappable icon that calls onBack, and a code field wired to onCodeChanged. Below it sits a
 * retry button that is disabled, with a spinner before it, while loading. When the state has a
 * call option, a divider and a second column follow with an icon-and-text button that calls
 * onCall, rendered by showErrorState. Everything sits in a Box, so a message dialog wired to
 * onContinue can be drawn over the rest when showDialog is set. No state is held here; every value
 * and callback comes from the caller.
 */
package app.dispatch3

import D5.ComposeComponents

import Ll.CodeInput
import Ll.UiComponents

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

abstract class ErrorStateViews {

    companion object {
        @JvmStatic
        @Composable
        fun showErrorState(
            message: String?,
            onClick: () -> Unit
        ) {
            // The message is formatted into the string resource as its argument, and a null
            // message becomes an empty string, so null is never passed to the formatter.
            ComposeComponents.iconTextButton(
                text = stringResource(2131886303, message ?: ""),
                iconRes = 2131165628,
                onClick = onClick,
                padding = androidx.compose.foundation.layout.a_2.a(1, 4)
            )
        }

        @JvmStatic
        @Composable
        fun showScreen(
            modifier: Modifier,
            viewState: ValidateState,
            onBack: () -> Unit,
            onRetry: () -> Unit,
            onCall: () -> Unit,
            onCodeChanged: (String, Boolean) -> Unit,
            onContinue: () -> Unit
        ) {
            // The Box itself gets no modifier. The caller's modifier goes to the inner columns
            // instead, so the main column and the call-option column both get the same padding and
            // sizing.
            Box {
                Column {
                    Column(
                        modifier = modifier,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Text(
                            modifier = Modifier.fillMaxWidth(),
                            text = stringResource(2131886257),
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.body2
                        )
                        Row(
                            modifier = Modifier.padding(top = 8.dp),
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                text = viewState.recipient,
                                textAlign = TextAlign.Center,
                                style = MaterialTheme.typography.h1
                            )
                            // Only this icon triggers onBack; the recipient text beside it is not
                            // clickable.
                            Icon(
                                modifier = Modifier.size(20.dp).clickable { onBack() },
                                painter = painterResource(2131166063),
                                contentDescription = stringResource(2131886312)
                            )
                        }
                        // The shown code comes from viewState.code, and onCodeChanged is handed on
                        // unchanged, so this screen keeps no copy of the entered code.
                        CodeInput.codeField(
                            Modifier.padding(top = 20.dp, bottom = 24.dp),
                            viewState.code,
                            onCodeChanged
                        )
                        Text(
                            modifier = Modifier.fillMaxWidth(),
                            text = stringResource(2131886268),
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.body2
                        )
                        Text(
                            modifier = Modifier.fillMaxWidth().padding(top = 12.dp),
                            text = stringResource(2131886267),
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.subtitle1
                        )
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            // Read once so that the spinner and the button's enabled flag agree.
                            // While it is true, the spinner appears left of the button and clicks
                            // do not reach onRetry.
                            val isLoading = viewState.isLoading
                            if (isLoading) {
                                CircularProgressIndicator(modifier = Modifier.size(20.dp))
                            }
                            ComposeComponents.primaryButton(
                                modifier = Modifier,
                                text = stringResource(2131886259),
                                enabled = !isLoading,
                                onClick = onRetry
                            )
                        }
                    }
                    // Only the nullness of callOption decides whether this section shows. Its
                    // value is not read, and the button text comes from callText, which may itself
                    // be null.
                    if (viewState.callOption != null) {
                        Divider(
                            modifier = Modifier.fillMaxWidth(),
                            color = colorResource(2131035110)
                        )
                        Column(
                            modifier = modifier,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Text(
                                modifier = Modifier.fillMaxWidth().padding(bottom = 16.dp),
                                text = stringResource(2131886258),
                                textAlign = TextAlign.Center,
                                style = MaterialTheme.typography.body2
                            )
                            // Reuses the button composable above: a null callText is formatted as
                            // an empty string, and a click calls onCall.
                            showErrorState(viewState.callText, onCall)
                        }
                    }
                }
                // Shown on top of the content, centred in the box
                if (viewState.showDialog) {
                    // align is available because this call is inside the Box scope. The dialog is
                    // emitted after the Column, which is why it lands on top, and a null title or
                    // message is replaced by an empty string.
                    UiComponents.messageDialog(
                        Modifier.align(Alignment.Center),
                        viewState.dialogTitle ?: "",
                        viewState.dialogMessage ?: "",
                        onContinue
                    )
                }
            }
        }
    }

}
