/*
 * Sets msp from cache, then collects each meta model emission for the id into an OptionsCollector
 * with the hints.
 */
package app.base

import com.quavatra.android.fluidhub.data.error.ServerError.ErrorHint

internal suspend fun metamodelLoadContinuation(viewModel: StepViewModel, metamodelId: String, hints: List<ErrorHint>) {
    viewModel.msp = viewModel.mspProvider.loadCached()
    viewModel.metamodelProvider.observeMetamodel(metamodelId).collect(OptionsCollector(viewModel, hints))
}
