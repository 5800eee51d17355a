/*
 * Refetches remote data at startup: visible TSPs only when the session state is SingletonAlpha,
 * then always the MSP database cache.
 */
package app.base2

import app.store3.DataSource
import ui.singleton.SingletonAlpha

suspend fun startupSync(owner: BaseApplication) {
    if (owner.sessionStateManager.state is SingletonAlpha) {
        owner.tspProvider.getVisibleTsps(DataSource.Remote)
    }

    owner.mspCache.mspDatabaseCache.fetchWith(DataSource.Remote)
}
