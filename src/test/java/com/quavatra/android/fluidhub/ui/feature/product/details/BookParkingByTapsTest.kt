/*
 * Signs in, sets up Device and launches the app, then books a parking through the Services tab. On
 * the garage's details the test enters a licence plate and taps an entry door. Book parking leads
 * through Continue to a summary, and Book now confirms. The test checks the summary's billing
 * account text, the confirmation message, and that the backend stored exactly one booking with
 * that plate for the garage's catalog entry.
 */
package com.quavatra.android.fluidhub.ui.feature.product.details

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
import start.Device
import start.ShadowProviderInstaller
import start.StartDriver
import stubs.backend.BackendServer

/**
 * A parking booked by taps: Services > City Parking > Opera Garage; the licence plate and an entry door start the parking,
 * and the go button ("Book parking") opens its booking: the billing account's summary, then "Book now" books it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp-xhdpi", shadows = [ShadowProviderInstaller::class], instrumentedPackages = ["com.google.android.gms.security"])
class BookParkingByTapsTest {
    @Test
    fun aStartedParkingIsBookedByTheGoButton() {
        val backend = BackendServer.start()
        val driver = StartDriver()
        try {
            val app = RuntimeEnvironment.getApplication()
            // Device.setUp runs on the application before sign-in and launch, so whatever it sets
            // up is in place when the app starts.
            Device.setUp(app)
            val component = (app as GeneratedComponentManager<*>).generatedComponent() as AppComponent
            runBlocking { (component.authProvider.get() as AuthRepositoryImpl).signInWithEmail("alex@example.org", "moves-pass-1") }

            driver.launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
            // A type step's argument is the field's label, then =, then the text to enter. The
            // plate is typed before the entry door is tapped.
            listOf("idle:1500", "tap:Services", "tap:City Parking", "wait:Opera Garage", "tap:Opera Garage", "wait:Entry Opera Lane",
                "type:Add licence plate=W 12345", "tap:Entry Opera Lane", "idle:1500").forEach { driver.perform(it) }
            // The Continue screen sits between the go button and the summary; the final wait holds
            // until the summary's Book now button is shown.
            listOf("tap:Book parking", "wait:Continue", "tap:Continue", "wait:Book now").forEach { driver.perform(it) }
            // The summary names the billing account that pays and the offer's price.
            assertTrue(driver.texts().toString(), driver.texts().containsAll(listOf("Billing account: ba-alex-private", "Book now")))
            listOf("tap:Book now", "wait:is booked.").forEach { driver.perform(it) }
            assertTrue(driver.texts().contains("Your parking space with City Parking is booked."))

            // single with a predicate fails when no booking or more than one carries the plate, so
            // exactly one booking must come from this flow.
            val booked = backend.store.bookings.values.single { it.licensePlate == "W 12345" }
            // The catalog id ties the booking to the garage's parking product rather than to any
            // product.
            assertEquals("garage-opera-parking", booked.catalogId)
        } finally {
            driver.close()
            backend.stop()
        }
    }
}
