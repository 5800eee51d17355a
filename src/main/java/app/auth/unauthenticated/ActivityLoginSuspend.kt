package app.auth.unauthenticated

import app.booking.detail.PipelineStep
import com.quavatra.android.fluidhub.ui.feature.auth.unauthenticated.UnauthenticatedActivity
import kotlinx.coroutines.CoroutineScope

class ActivityLoginSuspend(val activity:UnauthenticatedActivity, val routeArgs:O2.I_2,
    val email:String?) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope:CoroutineScope) {
    val activity=activity;
    val viewModel=activity.viewModel;
    val collector=PipelineStep(9,routeArgs,activity,email);
    // collect on a shared flow never returns, so this coroutine runs until its scope is cancelled.
    viewModel.loginSuccessEventsFlow.collect(collector);
  }
}
