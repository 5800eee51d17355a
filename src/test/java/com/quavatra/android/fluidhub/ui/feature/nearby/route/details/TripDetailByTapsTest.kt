package com.quavatra.android.fluidhub.ui.feature.nearby.route.details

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
import start.ShadowBitmapDescriptorFactory
import start.ShadowMapRenderer
import start.ShadowProviderInstaller
import start.StartDriver
import stubs.backend.BackendServer

/**
 * The legacy trip screen by taps: the van's booking (a one-way hire to Cathedral Square) shows its booked-trip card in the legacy
 * booking detail (GET bookings/{id}/trip); a tap on the card opens the legacy trip screen with the trip's stops and
 * leg (the trip has no products, so no booking bar).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(
    qualifiers = "w411dp-h891dp-xhdpi",
    shadows = [ShadowProviderInstaller::class, ShadowMapRenderer::class, ShadowBitmapDescriptorFactory::class],
    instrumentedPackages = ["com.google.android.gms.security", "com.google.android.gms.maps"],
)
class TripDetailByTapsTest {
    @Test
    fun aBookedTripOpensFromItsCard() {
        val backend = BackendServer.start()
        val driver = StartDriver()
        try {
            val app = RuntimeEnvironment.getApplication()
            val component = (app as GeneratedComponentManager<*>).generatedComponent() as AppComponent
            runBlocking { (component.authProvider.get() as AuthRepositoryImpl).signInWithEmail("alex@example.org", "moves-pass-1") }
            driver.launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
            listOf("idle:1500", "tap:Profile", "idle:2000", "tap:Bookings", "wait:Van", "tap:Van", "wait:City Cars", "idle:2000",
                "tap:Cars at Canal Quay", "idle:2000").forEach { driver.perform(it) }

            assertTrue(driver.current.toString(), driver.current is TripDetailActivity)
            assertTrue(driver.texts().toString(), driver.texts().containsAll(listOf("Cars at Canal Quay", "Car", "Cathedral Square")))
            assertTrue(driver.texts().none { it == "Select a ticket" })
        } finally {
            driver.close()
            backend.stop()
        }
    }
}
