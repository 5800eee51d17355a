package com.quavatra.android.fluidhub.ui.feature.booking.all.detail.unified.payment.detail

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
 * A booking's costs by taps: a charged booking's legacy detail (Profile > Bookings > the van) has its payment card, whose
 * "Show receipt" posts EffectiveCostsRequest, which the navigator answers with the payment detail, listing the
 * booking's cost lines, total and payments.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(
    qualifiers = "w411dp-h891dp-xhdpi",
    shadows = [ShadowProviderInstaller::class, ShadowMapRenderer::class, ShadowBitmapDescriptorFactory::class],
    instrumentedPackages = ["com.google.android.gms.security", "com.google.android.gms.maps"],
)
class PaymentDetailTest {
    @Test
    fun thePaymentCardOpensTheBreakdown() {
        val backend = BackendServer.start()
        val driver = StartDriver()
        try {
            val app = RuntimeEnvironment.getApplication()
            val component = (app as GeneratedComponentManager<*>).generatedComponent() as AppComponent
            runBlocking { (component.authProvider.get() as AuthRepositoryImpl).signInWithEmail("alex@example.org", "moves-pass-1") }
            driver.launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
            // Alex's van rental, ended and charged to the company account.
            listOf("idle:1500", "tap:Profile", "idle:2000", "tap:Bookings", "wait:Van", "tap:Van", "wait:Show receipt", "tap:Show receipt", "idle:1000")
                .forEach { driver.perform(it) }

            assertTrue(driver.current is PaymentDetailActivity)
            // The cost line, the total and the payment with the company account.
            assertTrue(driver.texts().toString(), driver.texts().containsAll(listOf("Van", "Total", "€56.00", "City Works Ltd")))
        } finally {
            driver.close()
            backend.stop()
        }
    }
}
