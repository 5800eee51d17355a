package app.auth.flow

import app.account.AccountSuspendLambda
import app.ui2.IndexedCollector

// Wraps the cache's flow twice and collects it with the provider.
class RegisterProviderLoader(
    private val viewModel: AuthViewModel,
    private val provider: String,
) {

    suspend fun run() {
        val flow = IndexedCollector(IndexedCollector(viewModel.mspProvider.mspDatabaseCache.observe(), 18), 19)
        // Suspends for as long as the cache's observed flow keeps emitting.
        flow.collect(AccountSuspendLambda(20, viewModel, provider))
    }
}
