package com.quavatra.android.fluidhub.ui.feature.account.userinvalid

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.duration.DeltaInvalidUserReason
import app.duration.ParcelableValue
import com.quavatra.android.fluidhub.R

/**
 * Tells the user why the account can't be used: its login details are missing (the session's
 * CREDENTIALS_MISSING state, [DeltaInvalidUserReason]) or it is closed or deactivated (the other
 * reason). The screen has no way out: the activity ignores back presses.
 */
@Composable
fun UserStateContentComposable(state: ParcelableValue) {
    val message = if (state == DeltaInvalidUserReason) {
        R.string.invalid_user_credentials_missing
    } else {
        R.string.invalid_user_closed
    }
    Surface(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier.fillMaxSize().padding(24.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(stringResource(message), style = MaterialTheme.typography.h6, textAlign = TextAlign.Center)
        }
    }
}
