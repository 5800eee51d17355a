/*
 * A composable that passes its seven arguments unchanged, and in the same order, to n and returns
 * n's result.
 */
package app.unlock

import androidx.compose.runtime.Composable
import app.rental.LockAction
import io.sentry.config.n

@Composable
fun PaymentCardContent(
    model: LockAction,
    title: String?,
    isEnabled: Boolean?,
    onClick: () -> Unit,
    subtitle: String?,
    onChange: (Any?) -> Unit,
    onDismiss: () -> Unit,
) = n(
    model,
    title,
    isEnabled,
    onClick,
    subtitle,
    onChange,
    onDismiss
)
