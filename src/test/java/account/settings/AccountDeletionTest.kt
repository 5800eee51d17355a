/*
 * Drives the real app under Robolectric against a local backend stub, and checks the account state
 * the stub stores, not only what the screen shows. The user signs in through the app's own auth
 * repository before launch. The driver then walks the UI through string steps. The stored state is
 * read twice, before and after the confirmation, so the test tells the dialog apart from the
 * actual request.
 */
package account.settings

import app.auth7.AuthRepositoryImpl
import app.di2.AppComponent
import com.quavatra.biz.api.msc.model.UserAccount
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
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
 * The account's deletion from the start: Profile > Account settings > Delete account asks first; confirmed, the closure is requested
 * (PUT user/requestClosure) and the screen says the account is about to be deleted.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp-xhdpi", shadows = [ShadowProviderInstaller::class], instrumentedPackages = ["com.google.android.gms.security"])
class AccountDeletionTest {
    @Test
    fun aConfirmedDeleteRequestsTheClosure() {
        val backend = BackendServer.start()
        val driver = StartDriver()
        try {
            val app = RuntimeEnvironment.getApplication()
            // The application is Hilt's generated one, so its component can be cast to
            // AppComponent to reach the auth provider from the test.
            val component = (app as GeneratedComponentManager<*>).generatedComponent() as AppComponent
            // runBlocking waits for sign-in to finish before the launch, so the first screen
            // already has the session.
            runBlocking { (component.authProvider.get() as AuthRepositoryImpl).signInWithEmail("maria@example.org", "moves-pass-2") }
            driver.launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
            // Stops at the confirmation (the Cancel button is showing) without confirming it.
            listOf("idle:1500", "tap:Profile", "idle", "wait:Account settings", "tap:Account settings", "wait:Delete account",
                "tap:Delete account", "wait:Cancel").forEach { driver.perform(it) }
            // Before confirmation the stored account must still be ACTIVE, which shows that
            // opening the dialog alone requests nothing.
            assertEquals(UserAccount.AccountState.ACTIVE, backend.store.userByEmail("maria@example.org")!!.accountState)
            listOf("tap:Delete", "idle:1500", "wait:Your account is about to be deleted.").forEach { driver.perform(it) }
            assertEquals(UserAccount.AccountState.CLOSURE_REQUESTED, backend.store.userByEmail("maria@example.org")!!.accountState)
        } finally {
            // The finally block closes the driver and stops the backend even when an assertion
            // fails, so neither outlives the test.
            driver.close()
            backend.stop()
        }
    }
}
