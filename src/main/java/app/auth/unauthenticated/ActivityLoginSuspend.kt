package app.auth.unauthenticated

import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import com.quavatra.android.fluidhub.ui.feature.auth.unauthenticated.UnauthenticatedActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ActivityLoginSuspend(val activity:UnauthenticatedActivity, val routeArgs:NavController,
    val email:String?) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope:CoroutineScope) {
    val activity=activity;
    val viewModel=activity.viewModel;
    // collect on a shared flow never returns, so this coroutine runs until its scope is cancelled.
    // Each provider login (PipelineStep kind 9 in source form) shows the loading route, then signs in with the
    // provider on the activity's scope; email is the invitation's onboarding secret that confirms the address afterwards.
    viewModel.loginSuccessEventsFlow.collect { (providerId, loginEmail, credential) ->
      routeArgs.navigate("loading")
      activity.lifecycleScope.launch { ProviderSignInCoroutine(activity, providerId, loginEmail, credential, email).run() }
    }
  }
}
