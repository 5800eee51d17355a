package com.quavatra.android.fluidhub.ui.feature.auth.email_sent

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.quavatra.android.fluidhub.R
import emailsent.EmailSentViewModel

/**
 * Tells the user that the verification e-mail was sent: the view model's status message, a progress indicator while
 * its session refresh runs, and a button that refreshes the session now ([EmailSentViewModel.refreshSession]).
 * The back button runs [onBackPressed].
 */
@Composable
fun EmailSentScreen(viewModel: EmailSentViewModel, modifier: Modifier, onBackPressed: () -> Unit) {
    val inProgress by viewModel.inProgress.observeAsState()
    val statusMessage by viewModel.statusMessage.observeAsState()
    Column(modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        IconButton(onClick = onBackPressed) {
            Icon(Icons.Filled.ArrowBack, contentDescription = stringResource(R.string.common_back))
        }
        Text(stringResource(R.string.email_sent))
        Text(stringResource(R.string.verify_email))
        statusMessage?.let { Text(it) }
        if (inProgress == true) {
            CircularProgressIndicator()
        } else {
            Button(onClick = viewModel::refreshSession) { Text(stringResource(R.string.button_refresh)) }
        }
    }
}
