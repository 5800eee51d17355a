package app.fragment6

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.quavatra.android.fluidhub.R
import kotlinx.coroutines.CoroutineScope

internal class UpgradeDialogContent(
    private val fragment: UpgradeDialogFragment
) {
    @Composable
    operator fun invoke() {
        val state by fragment.viewModel.value.stateFlow.collectAsStateWithLifecycle()

        // Keyed on Unit, so the fragment's upgrade url is put into the state once on entering composition
        // (EmitStateCoroutine), not on each state change.
        @Suppress("UNCHECKED_CAST")
        LaunchedEffect(Unit, block = EmitStateCoroutine(fragment, null) as suspend CoroutineScope.() -> Unit)

        // The dialog in its plainest form: the update message and one button. The button's click is the
        // kind 6 of the R8 bag app.deeplink.ui.DeferredAction, written here: without a url the process ends,
        // a url opens through ACTION_VIEW from the fragment's activity.
        Surface(Modifier.fillMaxSize()) {
            Column(
                Modifier.fillMaxSize().padding(24.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(stringResource(R.string.error_upgrade_required))
                Button(onClick = {
                    val link = state as String?
                    if (link == null) {
                        Runtime.getRuntime().exit(0)
                    } else {
                        fragment.activity?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
                    }
                }) { Text(stringResource(R.string.action_continue)) }
            }
        }
    }
}
