package auth

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.auth.AuthViewModel
import app.auth.GenericError
import app.auth.IdleState

/**
 * The screen of AuthDeeplinkHandlerActivity (e-mail confirmation link): a progress indicator while the
 * view model is busy, and the message of its state once there is one.
 */
@Composable
fun AuthContentComposable(viewModel: AuthViewModel) {
    val state by viewModel.uiState.collectAsState()
    val busy by viewModel.busy.collectAsState()
    Column(
        Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        if (busy && state == IdleState) {
            CircularProgressIndicator()
        }
        (state as? GenericError)?.let { Text(it.message) }
    }
}
