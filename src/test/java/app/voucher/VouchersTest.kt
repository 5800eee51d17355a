/*
 * Wires the billing-account repository, the vouchers list view model and the single-voucher view
 * model by hand over a local backend, and signs in before each test. listed runs one load and
 * returns a line per voucher account. redeem sets a code, runs the redemption and returns the
 * resulting state. The first test checks that the balance rises after a redemption and that
 * filtering one account emits its spendings. The second checks that each refused code keeps the
 * code together with its localized message.
 */
package app.voucher

import android.app.Application
import api.msc.client.MscApiClient
import app.auth.providers.DatabaseModule
import app.auth3.AuthGateway
import app.auth7.AuthRepositoryImpl
import app.billing2.BillingAccountRepository
import app.billing2.SpendingStatisticRepository
import app.model.AppHelpers
import app.msc.service.BillingApi
import app.net.pinning.PinnedClientFactory
import app.state.Active
import app.state.StateIdle
import app.state.VoucherRedemptionFailed
import app.state.VoucherViewModel
import app.state.createBillingAccount
import com.quavatra.android.fluidhub.R
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.backend.BackendServer
import testsupport.errorHandlerOn

/** The voucher accounts listed, a code redeemed, bad codes refused (view models 112 and 4, DI cases 35, 88). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VouchersTest {
    private val application = RuntimeEnvironment.getApplication()
    private val schema = DatabaseModule.provideConfigurationSchema(application)
    private val backend = BackendServer.start(java.net.URI(schema.webservice.bizURL).port)
    private val client = MscApiClient(schema.webservice.bizURL, PinnedClientFactory.buildClient(application.cacheDir, emptyList()))
    private val auth = AuthRepositoryImpl(schema.users, schema, DatabaseModule.provideGuestModePrefs(application))
    private val database = DatabaseModule.provideDatabase(application)
    private val billingApi = client.createService(BillingApi::class.java) as BillingApi
    private val accounts = BillingAccountRepository(AuthGateway(auth), billingApi, errorHandlerOn(client), database)
    private val vouchers = VouchersViewModel(accounts, SpendingStatisticRepository(AuthGateway(auth), billingApi, errorHandlerOn(client), database))
    /**
     * Both view models share the same accounts repository, so accounts refreshed after a
     * redemption can reach the vouchers list.
     */
    private val voucher = VoucherViewModel(accounts)

    @Before
    fun signIn() = runBlocking<Unit> {
        // Set before signing in, for code that reads resources through AppHelpers.
        AppHelpers.resources = application.resources
        auth.signInWithEmail("alex@example.org", "moves-pass-1")
    }

    @After
    fun stop() {
        database.close()
        backend.stop()
    }

    /** The screen's list as loadBillingAccount streams it: "category balance" per voucher account. */
    private fun listed(force: Boolean) = runBlocking {
        // The load is launched separately so this coroutine can wait for the first VouchersLoaded
        // state, with a 10 s limit.
        val loading = launch { vouchers.loadBillingAccount(force) }
        val loaded = withTimeout(10_000) { vouchers.state.first { it is VouchersLoaded } as VouchersLoaded }
        // The load is cancelled once a loaded state is in hand, so it stops running before the
        // next call.
        loading.cancel()
        // Resetting to Initial makes the next listed call wait for a fresh VouchersLoaded instead
        // of matching the old one at once.
        vouchers.mutableState.value = GalsaLiaState.Initial
        // For example, the category "Mobility credit" with balance 5.0 gives "Mobility credit
        // 5.0".
        loaded.activeTspList.map { it.account.category.title + " " + it.account.balance }
    }

    private fun redeem(code: String) = runBlocking {
        // The code enters as an Active state before createBillingAccount runs.
        voucher._state.value = Active(code)
        voucher.createBillingAccount()
        voucher.state.value
    }

    @Test
    fun redeemedVoucherAddsCreditAndItsSpendingsOpen() = runBlocking {
        assertEquals(listOf("Mobility credit 5.0"), listed(false))
        // A successful redemption leaves the voucher view model in StateIdle.
        assertEquals(StateIdle.INSTANCE, redeem("WELCOME10"))
        accounts.refreshAccounts()
        // The refresh plus a forced reload shows the new balance: 5.0 before and 15.0 after, a
        // rise of 10.
        assertEquals(listOf("Mobility credit 15.0"), listed(true))

        // Starting UNDISPATCHED begins collecting at once, before filterSpendings emits, so the
        // event is not missed.
        val opened = async(start = CoroutineStart.UNDISPATCHED) { vouchers.eventsFlow.first() }
        vouchers.filterSpendings("ba-alex-credit")
        val (id, spendings) = opened.await()
        assertEquals("ba-alex-credit", id)
        // Expects one spending with one transaction holding a single price of -10.0, within 0.001.
        assertEquals(-10.0, spendings.single().transactions.single().total.prices.single().amount, 0.001)
    }

    @Test
    fun invalidExpiredAndRedeemedCodesKeepTheCodeWithTheirMessage() {
        fun failed(code: String, message: Int) =
            assertEquals(VoucherRedemptionFailed(code, application.getString(message)), redeem(code))
        failed("NO-SUCH-CODE", R.string.voucher_error_invalid)
        failed("SPRING5", R.string.voucher_error_expired)
        // SINGLE1 is redeemed once successfully, so the second attempt below is refused as already
        // used.
        redeem("SINGLE1")
        failed("SINGLE1", R.string.voucher_error_used)
    }
}
