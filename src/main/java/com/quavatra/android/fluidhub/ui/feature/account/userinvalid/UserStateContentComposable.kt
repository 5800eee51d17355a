package com.quavatra.android.fluidhub.ui.feature.account.userinvalid

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TextButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.duration.DeltaInvalidUserReason
import app.duration.ParcelableValue
import app.support.SupportViewModel
import app.theme4.ThemedActivity
import app.ui.event.OpenProfile
import androidx.lifecycle.viewmodel.compose.viewModel
import com.quavatra.android.fluidhub.R

/**
 * Tells the user why the account can't be used: its login details are missing (the session's
 * CREDENTIALS_MISSING state, [DeltaInvalidUserReason]) or it is closed or deactivated (the other
 * reason). The screen has no way out: the activity ignores back presses; the mobility service's support
 * ([SupportViewModel]: its name and hotline) is called from it.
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
            val activity = LocalContext.current as ThemedActivity
            val support: SupportViewModel = viewModel(viewModelStoreOwner = activity)
            val title by support.title.collectAsState()
            val hotline by support.supportHotline.collectAsState()
            title?.let { Text(it, modifier = Modifier.padding(top = 16.dp), style = MaterialTheme.typography.subtitle1) }
            hotline?.takeIf { it.isNotEmpty() }?.let { number ->
                Text(number, style = MaterialTheme.typography.body1)
                TextButton(onClick = { activity.navigator.navigate(OpenProfile(number)) }) { Text(stringResource(R.string.action_call_support)) }
            }
        }
    }
}
