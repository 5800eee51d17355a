/*
 * Maps a nullable UserConnectionStateUI onto the positional arguments of renderConnectionCard and
 * derives a visibility flag for each optional text and for the call button.
 */
package app.connection

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.lock.renderConnectionCard

// Renders the connection card from the current connection state, falling back to an empty state
@Composable
internal fun ConnectionCardContent(state: State<UserConnectionStateUI?>) {
    val value = state.value ?: UserConnectionStateUI()
    // Without a button, the label falls back to "Call", the click falls back to NoOpAction, and
    // the button flag is false.
    val callButton = value.callButton
    renderConnectionCard(
        value.logoUrl,
        value.token,
        !value.headerText.isNullOrEmpty(),
        value.headerText,
        !value.subText.isNullOrEmpty(),
        value.subText,
        !value.supportHotline.isNullOrEmpty(),
        value.supportHotline,
        callButton?.label ?: "Call",
        callButton?.onClick ?: NoOpAction,
        callButton != null,
        value.showRefreshHint,
        value.showLoadingIndicator,
    )
}
