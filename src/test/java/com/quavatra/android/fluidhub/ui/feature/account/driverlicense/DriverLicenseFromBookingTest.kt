package com.quavatra.android.fluidhub.ui.feature.account.driverlicense

import android.content.Intent
import app.auth7.AuthRepositoryImpl
import app.booking10.BookingStep
import app.booking10.BookingViewModel
import app.booking10.ProductBookingInitializer
import app.di2.AppComponent
import app.di2.ProviderBindings
import app.di2.ServiceFactory
import app.theme4.ThemedActivity
import app.ui.event.ProfileIncomplete
import com.quavatra.android.fluidhub.data.error.ServerError
import com.quavatra.android.fluidhub.ui.feature.account.driverlicense.status.DriverLicenseVerificationStatusActivity
import com.quavatra.android.fluidhub.ui.feature.account.info.AccountActivity
import com.quavatra.biz.api.msc.model.Product
import com.quavatra.biz.api.msc.model.UserDrivingLicenseValidation
import dagger.hilt.internal.GeneratedComponentManager
import java.time.LocalDateTime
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
import testsupport.idleUntil

/**
 * Job 5.1 from a booking: City Cars books only to a verified licence, which maria's is not. Her car's booking checks
 * her data first and opens the missing-profile steps at the licence step (ProfileIncomplete, finished when complete),
 * whose "Verify driving licence" leads through the conditions and the capture to the check; the verification's end
 * drops the licence hint, so the steps close over the check's status.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp-xhdpi", shadows = [ShadowProviderInstaller::class], instrumentedPackages = ["com.google.android.gms.security"])
class DriverLicenseFromBookingTest {
    @Test
    fun aCarBookingAsksForTheLicencesVerification() {
        val backend = BackendServer.start()
        val driver = StartDriver()
        try {
            val app = RuntimeEnvironment.getApplication()
            val component = (app as GeneratedComponentManager<*>).generatedComponent() as AppComponent
            runBlocking { (component.authProvider.get() as AuthRepositoryImpl).signInWithEmail("maria@example.org", "moves-pass-2") }
            val booking = ServiceFactory(component, ProviderBindings(component, null), 10).get() as BookingViewModel
            val start = LocalDateTime.now().plusDays(1).withHour(10).withMinute(0)
            val car = runBlocking { booking.productProvider.getBookableProduct("car-compact-1", start, start.plusHours(3)) }.data as Product
            ProductBookingInitializer(booking, car).initialize()
            idleUntil { booking.uiState.value.displayedScreen != BookingStep.BILLING_ACCOUNTS_LOADING }
            booking.startBookingProcessing()
            idleUntil { booking.navigationEvents.value != null }
            val steps = booking.navigationEvents.value!!.take() as ProfileIncomplete
            assertEquals(listOf("drivingLicense.validation.state"),
                steps.hints.map { (it as ServerError.ErrorHint).key }.filter { !it.startsWith("userProfileId") })

            // The screen the booking runs over hands the event to its navigator.
            driver.launch(Intent(app, AccountActivity::class.java))
            (driver.current as ThemedActivity).navigationDispatcher.navigate(steps)
            listOf("idle", "wait:Verify driving licence", "tap:Verify driving licence", "tap:Verify driving licence",
                "tapid:driverLicenseVerificationConditionsSwitchCompat", "tap:Save", "wait:Start", "tap:Start", "tap:Continue",
                "tap:Continue", "tap:Finish", "idle:2000", "wait:Verification in progress").forEach { driver.perform(it) }

            assertTrue(driver.current is DriverLicenseVerificationStatusActivity)
            // Back from the status leads past the steps, which closed with the licence hint dropped.
            driver.perform("back")
            assertTrue(driver.current.javaClass.name, driver.current is AccountActivity)
            assertEquals(UserDrivingLicenseValidation.State.PENDING,
                backend.store.userByEmail("maria@example.org")!!.data.drivingLicense?.validation?.state)
        } finally {
            driver.close()
            backend.stop()
        }
    }
}
