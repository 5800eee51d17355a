/*
 * Bundles the database, repositories and preference stores that the local-data wipe works on.
 * clear() builds a new ClearLocalDataCoroutine over this bundle and invokes it at once, so each
 * call runs the whole wipe sequence and suspends until it finishes.
 */
package app.favorites

import app.billing.result.BillingAccountProvider
import app.billing.result.BookingProvider
import app.billing.result.CommunityConnectionsProvider
import app.billing.result.UserProvider
import app.news4.NewsRepository
import app.prefs.SharedPrefs
import app.prefs.guest.GuestModePrefs
import com.quavatra.android.fluidhub.data.db.FluidGoDatabase

/**
 * ClearLocalDataCoroutine needs the booking, user, billing and community providers to be their
 * concrete repository classes.
 */
class DataDependencies(
    val database: FluidGoDatabase,
    val bookingProvider: BookingProvider,
    val tspProvider: TspRepository,
    val userProvider: UserProvider,
    val billingAccountProvider: BillingAccountProvider,
    val newsProvider: NewsRepository,
    val communityConnectionsProvider: CommunityConnectionsProvider,
    val defaultSharedPreferences: SharedPrefs,
    val sensitiveSharedPreferences: GuestModePrefs,
) {
    /** Wipes the signed-in user's local data (sign-out: AccountSessionManager.unbindDevice). */
    suspend fun clear() = ClearLocalDataCoroutine(this)()
}
