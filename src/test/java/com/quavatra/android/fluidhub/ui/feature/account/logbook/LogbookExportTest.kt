/*
 * Both tests start a BackendServer first and stop it in a finally block, so sign-in and every
 * later call have a server to reach. The first test takes the Hilt AppComponent, signs in with
 * runBlocking, launches the app through StartDriver and plays a script of steps, then reads the
 * backend's outbox. The second test seeds 50 recorded trips through the route API and
 * LogBookRepository. It then pages LogbookViewModel's entries into a bare PagingDataPresenter and
 * compares that presenter's snapshot with the backend's stored logbook, sorted newest first.
 */
package com.quavatra.android.fluidhub.ui.feature.account.logbook

import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import api.msc.client.ParamList
import app.account.LogbookViewModel
import app.auth7.AuthRepositoryImpl
import app.di2.AppComponent
import app.favorites.LegIconRepository
import app.favorites.LogBookRepository
import app.favorites.TspRepository
import app.msc.service.RoutePlanningApi
import com.quavatra.biz.api.msc.model.TripClassification
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import logbook.model.LogBookEntryUiData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import start.ShadowProviderInstaller
import start.StartDriver
import stubs.backend.BackendServer
import testsupport.idleUntil

/**
 * The logbook's export from the start: Profile > Logbook, Select, one entry ticked, Export: the server mails the export of that
 * entry (POST logBook/export with its id), and its answer is shown.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp-xhdpi", shadows = [ShadowProviderInstaller::class], instrumentedPackages = ["com.google.android.gms.security"])
class LogbookExportTest {
    @Test
    fun aTickedEntryIsExported() {
        // The backend is started before the driver. In the finally block the driver is closed
        // before the backend is stopped, the reverse of the start order.
        val backend = BackendServer.start()
        val driver = StartDriver()
        try {
            val app = RuntimeEnvironment.getApplication()
            val component = (app as GeneratedComponentManager<*>).generatedComponent() as AppComponent
            // Signing in before the launch means the app starts with a session already in place,
            // so the script begins from the main screen rather than from sign-in.
            runBlocking { (component.authProvider.get() as AuthRepositoryImpl).signInWithEmail("alex@example.org", "moves-pass-1") }
            driver.launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
            // Each string is one StartDriver.perform step, run in list order. The last wait names
            // the confirmation with "(1 entries)", so the script only gets through if exactly the
            // one ticked entry was exported.
            listOf("idle:1500", "tap:Profile", "idle", "wait:Logbook", "tap:Logbook", "idle:1500", "wait:Export all", "tap:Select", "idle",
                "toggle:Garden Street 12 – Tech Park", "idle", "tap:Export", "idle:1500", "wait:Your logbook export (1 entries) was sent to alex@example.org.")
                .forEach { driver.perform(it) }
            // The failure message is the whole outbox, so a failed run shows what was mailed. The
            // prefix must match exactly, including the lower-case "your" and the "(1 entries)"
            // count.
            assertTrue(backend.store.outbox.toString(), backend.store.outbox.any { it.startsWith("mail to alex@example.org: your logbook export (1 entries)") })
        } finally {
            driver.close()
            backend.stop()
        }
    }

    /** The logbook's list (its view model's pager) scrolled to the end shows each of 50 entries once, newest first. */
    @Test
    fun fiftyEntriesAreListedOnceEach() {
        val backend = BackendServer.start()
        try {
            val component = (RuntimeEnvironment.getApplication() as GeneratedComponentManager<*>).generatedComponent() as AppComponent
            val auth = component.authProvider.get() as AuthRepositoryImpl
            val logBook = component.logBookRepositoryProvider.get() as LogBookRepository
            // Today is taken in the backend's msp zone, so the day offsets below count calendar
            // days the same way the server does.
            val today = java.time.LocalDate.now(backend.store.msp.zone)
            runBlocking {
                auth.signInWithEmail("maria@example.org", "moves-pass-2")
                // Days 1 through 50 inclusive give 50 trips on 50 different future days, for
                // example tomorrow up to 50 days ahead. Their departure times therefore all
                // differ, and sorting by them later has one possible order.
                for (day in 1L..50L) {
                    // The first trip of the answer is used. The !! on trips, and the one on
                    // recordReference below, make the test throw if the backend returns no trip or
                    // no reference.
                    val trip = (component.routeApi.get() as RoutePlanningApi).getRoute(null, null, "stop-techpark", "stop-central", today.plusDays(day),
                        "10:00", null, null, null, null, null, null, "en", ParamList(), null, null, auth.getAuthorizationHeader(false)).trips!!.first()
                    logBook.recordTripWindow(trip.recordReference!!, trip.origin.departure.time, trip.destination.arrival.time, TripClassification.PRIVATE)
                }
            }
            // The view model is built directly rather than through Hilt. Its three repositories
            // come from the component's providers, cast to their concrete types.
            val vm = LogbookViewModel(logBook, component.tspRepositoryProvider.get() as TspRepository, component.legIconRepositoryProvider.get() as LegIconRepository)
            // presentPagingDataEvent does nothing, because only the presenter's collected items
            // and load states are read.
            val list = object : PagingDataPresenter<LogBookEntryUiData>() {
                override suspend fun presentPagingDataEvent(event: PagingDataEvent<LogBookEntryUiData>) = Unit
            }
            // collectLatest hands each new PagingData to the presenter on the Main dispatcher. The
            // job is cancelled once the loop below finishes.
            val collecting = CoroutineScope(Dispatchers.Main).launch { vm.pagedEntries.collectLatest { list.collectFrom(it) } }
            // Reading the last item sends the presenter an access hint at the end of the list,
            // which makes Paging load the next page. idleUntil(30) repeats this until the append
            // state reports endOfPaginationReached, so all 50 entries have been loaded.
            idleUntil(30) { if (list.size > 0) list[list.size - 1]; list.loadStateFlow.value?.append?.endOfPaginationReached == true }
            collecting.cancel()
            // The backend's own logbook for the user is sorted by departure time, newest first,
            // which is the order the list is expected to show.
            val entries = backend.store.userByEmail("maria@example.org")!!.logBook.sortedByDescending { it.departureTime }
            assertEquals(50, entries.size)
            // Comparing the full id lists checks order and completeness at once. An entry repeated
            // or skipped at a page boundary would change the list's length or order.
            assertEquals(entries.map { it.id }, list.snapshot().items.map { it.id })
        } finally {
            backend.stop()
        }
    }
}
