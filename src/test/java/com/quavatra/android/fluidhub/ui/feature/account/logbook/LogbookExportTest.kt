package com.quavatra.android.fluidhub.ui.feature.account.logbook

import app.auth7.AuthRepositoryImpl
import app.di2.AppComponent
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.runBlocking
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

/**
 * Job 4.13 from the start: Profile > Logbook, Select, one entry ticked, Export: the server mails the export of that
 * entry (POST logBook/export with its id), and its answer is shown.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp-xhdpi", shadows = [ShadowProviderInstaller::class], instrumentedPackages = ["com.google.android.gms.security"])
class LogbookExportTest {
    @Test
    fun aTickedEntryIsExported() {
        val backend = BackendServer.start()
        val driver = StartDriver()
        try {
            val app = RuntimeEnvironment.getApplication()
            val component = (app as GeneratedComponentManager<*>).generatedComponent() as AppComponent
            runBlocking { (component.authProvider.get() as AuthRepositoryImpl).signInWithEmail("alex@example.org", "moves-pass-1") }
            driver.launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
            listOf("idle:1500", "tap:Profile", "idle", "wait:Logbook", "tap:Logbook", "idle:1500", "wait:Export all", "tap:Select", "idle",
                "toggle:Garden Street 12 – Tech Park", "idle", "tap:Export", "idle:1500", "wait:Your logbook export (1 entries) was sent to alex@example.org.")
                .forEach { driver.perform(it) }
            assertTrue(backend.store.outbox.toString(), backend.store.outbox.any { it.startsWith("mail to alex@example.org: your logbook export (1 entries)") })
        } finally {
            driver.close()
            backend.stop()
        }
    }
}
