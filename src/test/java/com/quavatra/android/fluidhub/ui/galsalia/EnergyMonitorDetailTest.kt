/*
 * Signs in, launches the app and taps through the home energy monitor into one metering point's
 * detail. It checks the period label for the current month, then steps back and checks the label
 * for the month before. The expected labels come from the app's own formatInterval with the month
 * interval, computed from now in the backend's zone, so they use the screen's format.
 */
package com.quavatra.android.fluidhub.ui.galsalia

import app.auth7.AuthRepositoryImpl
import app.di2.AppComponent
import app.galsalia.formatInterval
import com.quavatra.biz.api.msc.model.GalsaLiaDataInterval
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.runBlocking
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
import java.time.OffsetDateTime

/**
 * Home's energy monitor lists the community's metering points; one opens its detail, which shows this
 * month's consumption and steps to the month before.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp-xhdpi", shadows = [ShadowProviderInstaller::class], instrumentedPackages = ["com.google.android.gms.security"])
class EnergyMonitorDetailTest {
    @Test
    fun aMeteringPointOpensItsDetailAndStepsToThePreviousMonth() {
        val backend = BackendServer.start()
        val driver = StartDriver()
        try {
            val app = RuntimeEnvironment.getApplication()
            val component = (app as GeneratedComponentManager<*>).generatedComponent() as AppComponent
            runBlocking { (component.authProvider.get() as AuthRepositoryImpl).signInWithEmail("alex@example.org", "moves-pass-1") }
            // Now is taken in the backend's zone; in the first or last hours of a month, another
            // zone could name a different month.
            val now = OffsetDateTime.now(backend.store.msp.zone)
            val month = formatInterval(now, GalsaLiaDataInterval.MONTH)
            // minusMonths clamps the day of month, so on 31 March it gives 28 or 29 February,
            // which is still the month before.
            val previous = formatInterval(now.minusMonths(1), GalsaLiaDataInterval.MONTH)

            driver.launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
            // Waiting for the Next period control holds until the detail has loaded before any
            // texts are read.
            listOf("wait:Energy monitor", "tap:Energy monitor", "wait:Building power", "tap:Building power", "wait:Next period")
                .forEach { driver.perform(it) }
            // The period above the chart, and its consumption bar's label.
            assertEquals(driver.texts().toString(), 2, driver.texts().count { it == month })
            // Only the kWh suffix is checked, so any consumption figure passes.
            assertTrue(driver.texts().toString(), driver.texts().any { it.endsWith(" kWh") })

            listOf("tap:Previous period", "idle:1500").forEach { driver.perform(it) }
            // After the step, the previous month must appear the same two times as the current
            // month did, so both labels follow the step.
            assertEquals(driver.texts().toString(), 2, driver.texts().count { it == previous })
        } finally {
            driver.close()
            backend.stop()
        }
    }
}
