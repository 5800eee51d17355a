package app.base

import app.ui.helpers2.ComposeUtils
import com.quavatra.android.fluidhub.data.error.ServerError.ErrorHint

internal suspend fun metamodelLoadContinuation(viewModel: StepViewModel, metamodelId: String, hints: List<ErrorHint>) {
    viewModel.msp = ComposeUtils.loadCached(viewModel.mspProvider)
    // Suspends for as long as the metamodel flow keeps emitting; each value goes to
    // StepOptionsCollector.
    viewModel.metamodelProvider.observeMetamodel(metamodelId).collect(StepOptionsCollector(viewModel, hints))
}
