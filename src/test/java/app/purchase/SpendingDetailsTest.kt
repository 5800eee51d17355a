/*
 * Tests the spending-details and transaction view models against a stub billing backend. @Before
 * sets the static app context, signs in and loads the visible providers, and both tests rely on
 * this. periods fetches an account's spending periods, and details loads them into
 * SpendingsViewModel. days then flattens the grouped map of months and days into its day entries.
 * The first test checks the grouping for a private account and for a voucher credit account. The
 * second loads one transaction's provider image and downloads its invoice with the issued bearer
 * token.
 */
package app.purchase

import android.app.Application
import android.content.Context
import android.os.Looper
import api.msc.client.MscApiClient
import app.auth.providers.DatabaseModule
import app.auth3.AuthGateway
import app.auth7.AuthRepositoryImpl
import app.billing2.BillingAccountRepository
import app.billing2.SpendingStatisticRepository
import app.booking9.BookingRepositoryImpl
import app.favorites.TspRepository
import app.model.AppBuildInfo
import app.model.AppHelpers
import app.msc.service.BillingApi
import app.msc.service.BookingDoorApi
import app.msc.service.BookingService
import app.msc.service.TspService
import app.net.pinning.PinnedClientFactory
import app.prefs.SharedPrefs
import app.store3.DataSource
import app.ui.event.DownloadDocumentEvent
import com.quavatra.biz.api.msc.model.CreateBillingAccountRequest
import com.quavatra.biz.api.msc.model.Spendings
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.backend.BackendServer
import testsupport.errorHandlerOn

/** A spending period's transactions by day, one transaction with its invoice (view models 100, 102). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SpendingDetailsTest {
    private val application = RuntimeEnvironment.getApplication()
    private val schema = DatabaseModule.provideConfigurationSchema(application)
    private val backend = BackendServer.start(java.net.URI(schema.webservice.bizURL).port)
    private val client = MscApiClient(schema.webservice.bizURL, PinnedClientFactory.buildClient(application.cacheDir, emptyList()))
    private val auth = AuthRepositoryImpl(schema.users, schema, DatabaseModule.provideGuestModePrefs(application))
    private val database = DatabaseModule.provideDatabase(application)
    private val errorHandler = errorHandlerOn(client)
    private val billingApi = client.createService(BillingApi::class.java) as BillingApi
    private val accounts = BillingAccountRepository(AuthGateway(auth), billingApi, errorHandler, database)
    private val tsps = TspRepository(client.createService(TspService::class.java) as TspService, AuthGateway(auth), errorHandler, database)

    @Before
    fun signIn() = runBlocking<Unit> {
        // Set before sign-in so any code reading AppHelpers.context finds this application.
        AppHelpers.context = application
        auth.signInWithEmail("alex@example.org", "moves-pass-1")
        // Providers are loaded once here, before either test builds a view model that takes this
        // repository.
        tsps.getVisibleTsps(DataSource.Remote)
    }

    @After
    fun stop() {
        database.close()
        backend.stop()
    }

    /** An account's periods, as the spendings and vouchers screens hand them on (SpendingStatisticRepository, case 88). */
    private fun periods(accountId: String) = runBlocking {
        // The account id is assigned before the fetch, so the periods returned belong to that
        // account.
        SpendingStatisticRepository(AuthGateway(auth), billingApi, errorHandler, database).also { it.accountId = accountId }.fetchSpendings(0, 12)
    }

    private fun details(accountId: String, spendings: List<Spendings>): SpendingsViewModel {
        // The session is assigned right after construction, before load runs.
        val viewModel = SpendingsViewModel(tsps, accounts).also { it.session = AuthGateway(auth) }
        runBlocking { viewModel.load(accountId, spendings) }
        // Drains the main looper so values posted during load are delivered before the caller
        // reads them.
        shadowOf(Looper.getMainLooper()).idle()
        return viewModel
    }

    /** The grouped days, year by year and month by month. */
    private fun days(viewModel: SpendingsViewModel) = (viewModel.spendingsData.value as Map<*, *>).values
        .flatMap { (it as MonthlyTransactions).transactions.values }.flatMap { it.entries }

    @Test
    fun periodTransactionsAreGroupedByDayAndAVoucherAccountKeepsOnlyGrantedPeriods() {
        val viewModel = details("ba-alex-private", periods("ba-alex-private"))
        assertEquals("ba-alex-private", viewModel.billingAccount.value.identifier)
        assertTrue(viewModel.categoryTitle.value.isNotEmpty() && viewModel.categoryTitle.value != viewModel.billingAccount.value.category.title)
        // Each day entry is destructured into its key and receipts. Every receipt's transaction
        // date must equal its day's date, and onEach passes the receipts on to be collected.
        val receipts = days(viewModel).flatMap { (day, receipts) -> receipts.onEach { assertEquals(day.date, it.transaction.date.toLocalDate()) } }
        // Both sides are sorted by booking id, so the check ignores display order but needs the
        // same transactions, duplicates included.
        assertEquals(backend.store.accounts.getValue("ba-alex-private").transactions.map { it.bookingId }.sortedBy { it },
            receipts.map { it.transaction.bookingId }.sortedBy { it })
        // Every receipt must have its provider bitmap, and loading must have ended.
        assertTrue(receipts.isNotEmpty() && receipts.all { it.bitmap != null } && !viewModel.loading.value)

        // Redeeming the voucher code must come first, since the credit account's periods are
        // fetched next.
        runBlocking { accounts.createBillingAccount(CreateBillingAccountRequest("WELCOME10")) }
        val granted = periods("ba-alex-credit")
        val voucher = details("ba-alex-credit", granted)
        assertEquals("Mobility credit", voucher.categoryTitle.value)
        // The redeemed voucher's credit is a granted period's transaction.
        assertTrue(granted.any { it.transactions.isNotEmpty() } && days(voucher).isNotEmpty())
        // Only periods with an allowance count as granted. The comparison is ordered, so the days
        // must list the transactions in the order of those periods.
        assertEquals(granted.filter { it.allowance != null }.flatMap { it.transactions },
            days(voucher).flatMap { it.value }.map { it.transaction })
    }

    @Test
    fun transactionShowsItsProviderIconAndDownloadsItsInvoice() {
        // first throws if no transaction in the account's periods has a document.
        val transaction = periods("ba-alex-private").flatMap { it.transactions }.first { it.document != null }
        val viewModel = PriveRexFragment(AppBuildInfo(), BookingRepositoryImpl(
            AuthGateway(auth),
            client.createService(BookingService::class.java) as BookingService,
            billingApi,
            client.createService(BookingDoorApi::class.java) as BookingDoorApi,
            database,
            SharedPrefs(application.getSharedPreferences(application.packageName + "_preferences", Context.MODE_PRIVATE)),
            errorHandler
        ), tsps).also { it.session = AuthGateway(auth) }

        // loadImage runs to completion, and the main looper is drained so productLiveData has its
        // value before the assertion.
        runBlocking { viewModel.loadImage(transaction) }
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(viewModel.productLiveData.value)

        // The base URL is passed in, and the result arrives as a one-shot navigation event rather
        // than a return value.
        runBlocking { viewModel.saveDocument(transaction.document!!, schema.webservice.bizURL) }
        val download = viewModel.navigationEvents.value!!.take() as DownloadDocumentEvent
        // The filename comes from the booking id: a booking "b1" would give "invoice-b1.pdf".
        assertEquals("invoice-${transaction.bookingId}.pdf", download.filename)
        // Fetches the event's URL with a plain OkHttp client and the event's bearer token, which
        // checks that the pair alone authorises the download. use closes the response.
        val invoice = OkHttpClient().newCall(Request.Builder().url(download.url).header("Authorization", download.bearerToken!!).build()).execute()
            .use { it.body!!.string() }
        // The body must begin with the PDF header and name the same booking.
        assertTrue(invoice.startsWith("%PDF") && "Invoice ${transaction.bookingId}" in invoice)
    }
}
