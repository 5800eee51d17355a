/*
 * Emits a ReloadSignal on the repository's events, suspending until that emit returns.
 */
package app.favorites

import app.billing.result.ReloadSignal

class ReloadLambda(private val repository: TspAreaRepository) {
    suspend operator fun invoke() {
        repository.events.emit(ReloadSignal)
    }
}
