/*
 * Wipes data held on the device. It first empties route and address search history and deletes
 * each favorite location stored locally, one at a time. It then clears or refreshes the booking,
 * TSP, user, billing, news and community stores, and finally empties both preference files. Four
 * providers are cast to concrete repository classes, so a different implementation makes invoke
 * throw ClassCastException.
 */
package app.favorites

import app.account2.UserRepository
import app.billing2.BillingAccountRepository
import app.booking9.BookingRepositoryImpl
import app.store.addressSearchDao
import app.store.routeSearchDao

class ClearLocalDataCoroutine(
    private val dependencies: DataDependencies,
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        dependencies.database.routeSearchDao.deleteAll()
        dependencies.database.addressSearchDao.deleteAll()
        // The favorites kept on the device (those of a user without a backend account) are deleted.
        dependencies.database.getFavoriteLocationDao().run { getFavoriteLocations().forEach { delete(it.locationId) } }

        (dependencies.bookingProvider as BookingRepositoryImpl).refreshAllStores()
        dependencies.tspProvider.tspStore.clearAll()
        (dependencies.userProvider as UserRepository).refresh()
        (dependencies.billingAccountProvider as BillingAccountRepository).refreshAccounts()
        dependencies.newsProvider.refreshAll()
        (dependencies.communityConnectionsProvider as CommunityRepository).refresh()

        // Everything except the stored build number is dropped
        val preferences = dependencies.defaultSharedPreferences.preferences
        val editor = preferences.edit()
        // Removals are only queued on the editor and take effect together when apply runs.
        for (key in preferences.all.keys) {
            // Only this exact key is kept; keys with a similar prefix are still removed.
            if (key != "fluidhub.version.build_number") {
                editor.remove(key)
            }
        }
        // apply updates the in-memory preferences at once and writes them to disk in the
        // background.
        editor.apply()

        // Sensitive preferences are cleared with no exception kept.
        dependencies.sensitiveSharedPreferences.preferences.edit().clear().apply()
    }
}
