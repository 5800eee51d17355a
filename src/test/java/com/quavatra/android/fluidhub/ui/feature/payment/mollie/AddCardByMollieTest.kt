/*
 * Drives a signed-in user to the payment methods screen, taps Add payment method and expects the
 * provider's web checkout activity. The web view renders no page, so the test finds the one
 * checkout session the backend created and posts the card form to that session's URL itself. It
 * reads the redirect target from the response. It then hands that link to the driver as a URI and
 * expects the payment methods screen to list the new card with its expiry.
 */
package com.quavatra.android.fluidhub.ui.feature.payment.mollie

import app.auth7.AuthRepositoryImpl
import app.di2.AppComponent
import app.model.AppBuildInfo
import com.quavatra.android.fluidhub.ui.feature.payment.PaymentMethodsActivity
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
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
 * A Mollie user's "Add payment method" opens the provider's checkout page; once a card is entered there
 * (the host's web view shows no page, so the test sends the page's form as the browser would), the page's return
 * link brings the user back to the payment methods, which list the new card.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp-xhdpi", shadows = [ShadowProviderInstaller::class], instrumentedPackages = ["com.google.android.gms.security"])
class AddCardByMollieTest {
    @Test
    fun aCardAddedOnTheCheckoutPageIsListed() {
        val backend = BackendServer.start()
        val driver = StartDriver()
        try {
            val app = RuntimeEnvironment.getApplication()
            val component = (app as GeneratedComponentManager<*>).generatedComponent() as AppComponent
            runBlocking { (component.authProvider.get() as AuthRepositoryImpl).signInWithEmail("maria@example.org", "moves-pass-2") }

            driver.launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
            listOf("wait:Where to?", "tap:Profile", "idle:2500", "tap:Payment methods", "idle:2500", "wait:Add payment method", "tap:Add payment method", "idle:1500").forEach { driver.perform(it) }
            assertTrue(driver.current.javaClass.name, driver.current is WebViewMollieAddPaymentActivity)

            // single() demands exactly one session, so the Add tap must have created one and only
            // one checkout session in the store.
            val session = backend.store.mollieSessions.keys.single()
            val form = FormBody.Builder().add("holder", "Maria Huber").add("number", "4111 1111 1111 1111").add("expiry", "12/30").build()
            // Redirects are turned off so the response's Location header, the page's return link,
            // can be read as a value instead of being followed.
            val page = OkHttpClient.Builder().followRedirects(false).build()
                .newCall(Request.Builder().url("http://127.0.0.1:${backend.port}${BackendServer.BASE}psp/mollie/checkout/$session").post(form).build())
                .execute().use { it.header("Location") }
            // Pins the return link to the build's deep link scheme with the pm-added host.
            assertEquals("${AppBuildInfo().deepLinkScheme}://pm-added", page)

            // The uri step opens the return link in the app. Waiting for the masked last digits
            // holds until the list has been reloaded with the stored card.
            listOf("uri:$page", "idle:1500", "wait:**** 1111").forEach { driver.perform(it) }
            assertTrue(driver.current.javaClass.name, driver.current is PaymentMethodsActivity)
            // The expiry entered as 12/30 is expected on screen as 12/2030. The masked number is
            // matched as a substring because its text may carry more than the digits.
            assertTrue(driver.texts().toString(), driver.texts().any { "**** 1111" in it } && "Expires 12/2030" in driver.texts())
        } finally {
            driver.close()
            backend.stop()
        }
    }
}
