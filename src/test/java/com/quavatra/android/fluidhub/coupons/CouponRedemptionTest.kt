/*
 * Runs the whole app against the stub backend through StartDriver's string commands. It signs in
 * through the Hilt application component's auth provider, launches the package's launch activity
 * and redeems a coupon. It then checks the server store first and the texts on screen afterwards.
 * The driver and the backend are released in finally, so they are released even when a step or an
 * assertion fails.
 */
package com.quavatra.android.fluidhub.coupons

import app.auth7.AuthRepositoryImpl
import app.di2.AppComponent
import com.quavatra.android.fluidhub.points.ui.PointsTransactionsActivity
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.runBlocking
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
 * A coupon of the community's list opens its detail, where it is redeemed; the list then no longer offers
 * it, Home's balance is the lower, and the points history has the points it cost.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp-xhdpi", shadows = [ShadowProviderInstaller::class], instrumentedPackages = ["com.google.android.gms.security"])
class CouponRedemptionTest {
    @Test
    fun aCouponIsRedeemedFromItsDetail() {
        val backend = BackendServer.start()
        val driver = StartDriver()
        try {
            val app = RuntimeEnvironment.getApplication()
            val component = (app as GeneratedComponentManager<*>).generatedComponent() as AppComponent
            // Sign-in completes before the launch below, so the app starts with the user already
            // signed in.
            runBlocking { (component.authProvider.get() as AuthRepositoryImpl).signInWithEmail("alex@example.org", "moves-pass-1") }

            driver.launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
            listOf("wait:Coupons", "tap:Coupons", "wait:Free coffee", "tap:Free coffee", "idle", "wait:Redeem", "tap:Redeem", "wait:Coupon redeemed").forEach { driver.perform(it) }
            // This store check runs only after the confirmation text has been awaited, so the
            // redemption has reached the backend by then.
            assertTrue("com-riverside/cp-bakery" in backend.store.users.getValue("u-alex").redeemedCoupons)

            listOf("tap:Close", "idle:1500", "wait:Cinema ticket").forEach { driver.perform(it) }
            // Passing the whole text list as the message shows the screen's contents if the
            // assertion fails.
            assertFalse(driver.texts().toString(), "Free coffee" in driver.texts())

            // Home's balance has lost the coupon's points; its points history lists them.
            listOf("back", "wait:70 points", "tap:70 points", "wait:Coupon: Free coffee").forEach { driver.perform(it) }
            // The failure message names the class of the activity actually shown.
            assertTrue(driver.current.javaClass.name, driver.current is PointsTransactionsActivity)
            // Both texts must be on the history screen together; containsAll ignores their order.
            assertTrue(driver.texts().toString(), driver.texts().containsAll(listOf("70 points", "-50")))
        } finally {
            // The driver is closed before the backend is stopped.
            driver.close()
            backend.stop()
        }
    }
}
