/*
 * Signs a user in through the app's auth repository, launches the app from its launcher intent and
 * drives it with StartDriver steps to the payment methods list. It then uses a row's menu twice:
 * first to make a method preferred, then to remove one. Each step is checked both in the backend
 * server's store and in the texts on screen. The driver and the backend are closed in finally,
 * driver first.
 */
package com.quavatra.android.fluidhub.ui.feature.payment

import app.auth7.AuthRepositoryImpl
import app.di2.AppComponent
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
 * A payment method's menu (its row's "More options") makes it the preferred one, or removes it once the
 * question is confirmed. The second row's menu button has the same description as the first's: it is tapped where it
 * is drawn.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp-xhdpi", shadows = [ShadowProviderInstaller::class], instrumentedPackages = ["com.google.android.gms.security"])
class PaymentMethodMenuTest {
    @Test
    fun theMenuPrefersAndRemovesAPaymentMethod() {
        val backend = BackendServer.start()
        val driver = StartDriver()
        try {
            val app = RuntimeEnvironment.getApplication()
            val component = (app as GeneratedComponentManager<*>).generatedComponent() as AppComponent
            // The sign-in finishes inside runBlocking before the launch, so the app starts with a
            // session already in place.
            runBlocking { (component.authProvider.get() as AuthRepositoryImpl).signInWithEmail("alex@example.org", "moves-pass-1") }

            driver.launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
            // Steps are kind:argument strings. The wait and idle steps give the screen's loads
            // time to finish before the next tap. The tapat coordinates are screen pixels under
            // the configured w411dp-h891dp-xhdpi qualifiers, so a layout or qualifier change moves
            // the target.
            listOf("wait:Where to?", "tap:Profile", "idle:2500", "tap:Payment methods", "idle:2500", "wait:City Bank", "tapat:399,154", "tap:Change payment method", "idle:1500").forEach { driver.perform(it) }
            // The preference is read from the backend's store, which shows the change reached the
            // server and not only the screen.
            assertEquals("pm-alex-sepa", backend.store.users.getValue("u-alex").preferredPaymentMethod)
            val texts = driver.texts()
            // The Preferred label must sit exactly two texts before the bank method's label in
            // screen text order, which ties the label to that row rather than to any row.
            assertEquals(texts.indexOf("City Bank") - 2, texts.indexOf("Preferred"))

            // Removal goes through a confirmation dialog; the wait step holds until its question
            // is shown before Delete is tapped.
            listOf("tap:More options", "tap:Remove payment method", "wait:Do you really want", "tap:Delete", "idle:1500").forEach { driver.perform(it) }
            // The removed method is only marked discontinued in the store, so getValue still finds
            // it.
            assertTrue(backend.store.paymentMethods.getValue("pm-alex-visa").discontinued)
            // The screen must no longer show the removed card's label; the whole text list serves
            // as the failure message.
            assertFalse(driver.texts().toString(), "Visa **** 4242" in driver.texts())
        } finally {
            driver.close()
            backend.stop()
        }
    }
}
