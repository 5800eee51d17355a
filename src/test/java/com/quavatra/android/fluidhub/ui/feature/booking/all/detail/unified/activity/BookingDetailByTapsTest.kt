package com.quavatra.android.fluidhub.ui.feature.booking.all.detail.unified.activity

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
import com.quavatra.biz.api.msc.model.VehicleRentalState
import start.ShadowBitmapDescriptorFactory
import start.ShadowMapRenderer
import start.ShadowProviderInstaller
import start.StartDriver
import stubs.backend.BackendServer
import stubs.backend.BookingRec

/**
 * The legacy booking detail by taps: My bookings (Profile > Bookings) opens a parking booking in the legacy booking detail, which loads
 * it (GET bookings/{id}, the provider from tsps) and shows its parking card over the booking's map; a car booked days
 * ahead offers neither the rental's start nor its end.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(
    qualifiers = "w411dp-h891dp-xhdpi",
    shadows = [ShadowProviderInstaller::class, ShadowMapRenderer::class, ShadowBitmapDescriptorFactory::class],
    instrumentedPackages = ["com.google.android.gms.security", "com.google.android.gms.maps"],
)
class BookingDetailByTapsTest {
    @Test
    fun aParkingBookingOpensInTheLegacyDetail() {
        val backend = BackendServer.start()
        val driver = StartDriver()
        try {
            val app = RuntimeEnvironment.getApplication()
            val component = (app as GeneratedComponentManager<*>).generatedComponent() as AppComponent
            runBlocking { (component.authProvider.get() as AuthRepositoryImpl).signInWithEmail("alex@example.org", "moves-pass-1") }
            driver.launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
            listOf("idle:1500", "tap:Profile", "idle:2000", "tap:Bookings", "wait:Opera Garage", "tap:Opera Garage", "wait:City Parking")
                .forEach { driver.perform(it) }

            assertTrue(driver.current is BookingDetailActivity)
            val plate = backend.store.bookings.values.first { it.userId == "u-alex" && it.catalogId == "garage-opera-parking" }.licensePlate
            assertTrue(driver.texts().toString(), driver.texts().containsAll(listOfNotNull("City Parking", "Opera Garage", plate)))

            // A car booked for a slot two days ahead: its rental can't be started yet, nor ended.
            val car = backend.store.bookings.values.first { it.userId == "u-alex" && it.catalogId == "car-compact-1" }
            val start = backend.store.now().plusDays(2)
            val ahead = BookingRec(backend.store.nextId("b"), car.userId, car.tspId, car.catalogId, car.type, car.product, backend.store.now(),
                start, start.plusHours(1), car.price, car.billingAccountId, null, car.paymentMethodRef, null, null).apply { rentalState = VehicleRentalState.RESERVED }
            backend.store.bookings[ahead.id] = ahead
            listOf("activity:${BookingDetailActivity::class.java.name}&bookingId=${ahead.id}", "wait:City Cars", "idle:1000").forEach { driver.perform(it) }
            assertTrue(driver.texts().toString(), "End rental" !in driver.texts() && "Start rental" !in driver.texts())
        } finally {
            driver.close()
            backend.stop()
        }
    }
}
