/*
 * One test that signs in through the Hilt component, launches the app with StartDriver, and
 * follows Profile, Billing and This month down to the period's €28.50 row. It then checks that the
 * current activity is the transaction detail and that the expected texts are shown. The amount and
 * the detail texts come from the backend's seeded data, and the backend and driver are closed in
 * finally.
 */
package com.quavatra.android.fluidhub.ui.feature.billing.spendings.detail

import app.auth7.AuthRepositoryImpl
import app.di2.AppComponent
import com.quavatra.android.fluidhub.ui.feature.billing.spendings.detail.transaction.SpendingPeriodTransactionDetailActivity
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

/** A day's row in a period's details opens that transaction (Profile > Billing > This month > a total). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp-xhdpi", shadows = [ShadowProviderInstaller::class], instrumentedPackages = ["com.google.android.gms.security"])
class TransactionRowTest {
    @Test
    fun aTransactionRowOpensTheTransaction() {
        val backend = BackendServer.start()
        val driver = StartDriver()
        try {
            val app = RuntimeEnvironment.getApplication()
            val component = (app as GeneratedComponentManager<*>).generatedComponent() as AppComponent
            runBlocking { (component.authProvider.get() as AuthRepositoryImpl).signInWithEmail("alex@example.org", "moves-pass-1") }

            driver.launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
            // The idle steps after the Profile and Billing taps let those screens load before the
            // next tap. The amount is first waited for and then tapped by its text, so the row has
            // to show exactly "€28.50".
            listOf("wait:Where to?", "tap:Profile", "idle:2500", "tap:Billing", "idle:2500", "wait:This month", "tap:This month", "wait:€28.50", "tap:€28.50", "idle:1000").forEach { driver.perform(it) }
            assertTrue(driver.current is SpendingPeriodTransactionDetailActivity)
            // containsAll allows other texts on the screen. The message prints every text so a
            // missing one can be found.
            assertTrue(driver.texts().toString(), driver.texts().containsAll(listOf("Compact car", "VISA *4242")))
        } finally {
            driver.close()
            backend.stop()
        }
    }
}
