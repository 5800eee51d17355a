/*
 * Wires the booking repository by hand instead of through DI. The configuration schema supplies
 * the biz URL, whose port the local backend binds to, and the client, auth repository, database
 * and shared preferences built from it go into BookingRepositoryImpl. Each test gives that
 * repository to ListPagingSource, calls load directly and checks the order of the results against
 * the backend's store and the page keys. Each test instance opens its own database and server and
 * closes both in @After.
 */
package app.sync

import android.app.Application
import android.content.Context
import androidx.paging.PagingSource
import api.msc.client.MscApiClient
import app.auth.providers.DatabaseModule
import app.auth3.AuthGateway
import app.auth7.AuthRepositoryImpl
import app.booking9.BookingRepositoryImpl
import app.msc.service.BillingApi
import app.msc.service.BookingDoorApi
import app.msc.service.BookingService
import app.net.pinning.PinnedClientFactory
import app.prefs.SharedPrefs
import com.quavatra.biz.api.msc.model.BookingData
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.backend.BackendServer
import testsupport.errorHandlerOn

/** My past bookings, newest first, through the history's paging source (DI case 29). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BookingHistoryTest {
    private val application = RuntimeEnvironment.getApplication()
    private val schema = DatabaseModule.provideConfigurationSchema(application)
    /**
     * The server listens on the configured URL's port, so the client built next reaches it with no
     * further setup.
     */
    private val backend = BackendServer.start(java.net.URI(schema.webservice.bizURL).port)
    private val client = MscApiClient(schema.webservice.bizURL, PinnedClientFactory.buildClient(application.cacheDir, emptyList()))
    private val auth = AuthRepositoryImpl(schema.users, schema, DatabaseModule.provideGuestModePrefs(application))
    private val database = DatabaseModule.provideDatabase(application)
    private val bookings = BookingRepositoryImpl(
        AuthGateway(auth),
        client.createService(BookingService::class.java) as BookingService,
        client.createService(BillingApi::class.java) as BillingApi,
        client.createService(BookingDoorApi::class.java) as BookingDoorApi,
        database,
        SharedPrefs(application.getSharedPreferences(application.packageName + "_preferences", Context.MODE_PRIVATE)),
        errorHandlerOn(client)
    )

    @After
    fun stop() {
        // The database is opened again for each test instance, so it is closed after each test.
        database.close()
        backend.stop()
    }

    @Test
    fun pastBookingsNewestFirstOnOnePage() = runBlocking {
        auth.signInWithEmail("alex@example.org", "moves-pass-1")
        // This is a refresh with no key, a load size of 50 and placeholders off. The cast fails
        // the test if an Error comes back.
        val page = ListPagingSource<BookingData>(bookings).load(PagingSource.LoadParams.Refresh(null, 50, false))
            as PagingSource.LoadResult.Page
        assertEquals(
            listOf("garage-opera-parking", "ticket-single", "car-compact-1", "car-van-1"),
            page.data.map { backend.store.bookings.getValue(it.bookingId).catalogId }
        )
        // There are four bookings against a load size of 50, so the page is short and carries no
        // next key.
        assertNull(page.nextKey)
    }

    /** The paging rules the history rests on: keys step by page, a short page ends paging, a failed fetch is an error result. */
    @Test
    fun pagesStepAndAShortPageEnds() = runBlocking {
        val source = ListPagingSource<BookingData>(bookings)
        // Before sign-in, the load returns an Error result instead of throwing.
        assertTrue(source.load(PagingSource.LoadParams.Refresh(null, 3, false)) is PagingSource.LoadResult.Error)
        auth.signInWithEmail("alex@example.org", "moves-pass-1")
        val first = source.load(PagingSource.LoadParams.Refresh(null, 3, false)) as PagingSource.LoadResult.Page
        val second = source.load(PagingSource.LoadParams.Append(first.nextKey!!, 3, false)) as PagingSource.LoadResult.Page
        // With a load size of 3, the first page has prevKey null, nextKey 1 and 3 items. The
        // second page has prevKey 0, nextKey null and 1 item, because the short page of 1 against
        // 3 ends paging after 4 bookings.
        assertEquals(listOf(null, 1, 3), listOf(first.prevKey, first.nextKey, first.data.size))
        assertEquals(listOf(0, null, 1), listOf(second.prevKey, second.nextKey, second.data.size))
    }
}
