/*
 * Shows the verification code modal inside AppTheme; dismissing it closes the dialog, or does
 * nothing when dialog is null.
 */
package forgotpassword

import androidx.compose.runtime.Composable
import app.ui.theme.AppTheme

class ScreenContent : SlIdentifier() {
    @Composable
    override fun Content() {
        AppTheme {
            ImVerificationCodeModal(
                onDismiss = { dialog?.dismiss() },
            )
        }
    }
}
