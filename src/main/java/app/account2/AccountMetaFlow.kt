/*
 * Re-emits the given account into a collector each time the repository's metamodel flow for the
 * chosen id yields a non-null metamodel.
 */
package app.account2

import com.quavatra.biz.api.msc.model.UserAccount
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.mapNotNull

class AccountMetaFlow(
    private val repository: UserRepository,
    private val metaModelId: String?,
) {
    suspend operator fun invoke(collector: FlowCollector<UserAccount>, account: UserAccount) {
        // The constructor's id takes precedence; the account's own id is used only when it is
        // null.
        val metaId = metaModelId ?: account.metaModelId
        collector.emitAll(
            repository.metamodelProvider.observeMetamodel(metaId)
                .mapNotNull { metamodel -> account.takeIf { metamodel != null } },
        )
    }
}
