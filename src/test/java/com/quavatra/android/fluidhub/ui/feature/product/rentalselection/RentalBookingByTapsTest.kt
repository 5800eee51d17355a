package com.quavatra.android.fluidhub.ui.feature.product.rentalselection

import app.auth7.AuthRepositoryImpl
import app.di2.AppComponent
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

/**
 * A car's rental booked by taps: Services > City Cars lists the provider's cars; the first free slot of the compact car's
 * rental period (the next hour, the same day but near midnight) goes to the booking, whose summary shows the billing
 * account's offer and its price, and "Book now" books the car on that account.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp-xhdpi", shadows = [ShadowProviderInstaller::class], instrumentedPackages = ["com.google.android.gms.security"])
class RentalBookingByTapsTest {
    @Test
    fun aCarsFirstSlotIsBookedWithItsBillingOffer() {
        val backend = BackendServer.start()
        val driver = StartDriver()
        try {
            val app = RuntimeEnvironment.getApplication()
            val component = (app as GeneratedComponentManager<*>).generatedComponent() as AppComponent
            runBlocking { (component.authProvider.get() as AuthRepositoryImpl).signInWithEmail("alex@example.org", "moves-pass-1") }
            driver.launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
            listOf(
                "wait:Services", "tap:Services", "wait:City Cars", "tap:City Cars", "wait:Compact car", "tap:Compact car",
                "wait:Select a time slot", "tap:Select a time slot", "tap:Continue booking", "wait:Continue", "tap:Continue",
                "wait:Book now",
            ).forEach(driver::perform)
            val summary = driver.texts()
            assertTrue(summary.toString(), summary.contains("Billing account: ba-alex-private"))
            // The offer's price, not "price on request".
            assertTrue(summary.toString(), summary[summary.indexOf("Vehicle rental price") + 1].startsWith("€"))
            listOf("tap:Book now", "wait:Your vehicle from City Cars is booked.").forEach(driver::perform)
            val car = backend.store.bookings.values.single { it.userId == "u-alex" && it.catalogId == "car-compact-1" && it.start.isAfter(backend.store.now().minusHours(1)) }
            assertEquals("ba-alex-private", car.billingAccountId)
        } finally {
            driver.close()
            backend.stop()
        }
    }
}
