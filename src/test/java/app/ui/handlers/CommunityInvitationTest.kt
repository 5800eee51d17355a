/*
 * Both tests go through signedIn, which starts a local backend and the app driver and signs in
 * through the app's DI component. It then launches the intent built by the test, performs the
 * driver steps in order and passes the backend to a check of the stored membership. The driver and
 * the backend are closed in finally. The promoted-community test starts from the launcher intent,
 * while the pushed-invitation test starts MainActivity with the community id as an extra.
 */
package app.ui.handlers

import android.content.Intent
import app.auth7.AuthRepositoryImpl
import app.di2.AppComponent
import com.quavatra.android.fluidhub.ui.main.MainActivity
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
 * A community invitation, from a promoted community on Home or a push's invitationCommunityId,
 * shows its dialog; Join asks to join (PUT communities/{id}/confirm, pending where the community approves members),
 * a confirmed Decline declines it (PUT communities/{id}/decline).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp-xhdpi", shadows = [ShadowProviderInstaller::class], instrumentedPackages = ["com.google.android.gms.security"])
class CommunityInvitationTest {
    /**
     * intent is a function of the context, so it is built from the application obtained inside the
     * try.
     */
    private fun signedIn(intent: (android.content.Context) -> Intent, steps: List<String>, check: (BackendServer) -> Unit) {
        val backend = BackendServer.start()
        val driver = StartDriver()
        try {
            val app = RuntimeEnvironment.getApplication()
            val component = (app as GeneratedComponentManager<*>).generatedComponent() as AppComponent
            // Signing in happens before launch, so the first screen starts signed in.
            runBlocking { (component.authProvider.get() as AuthRepositoryImpl).signInWithEmail("alex@example.org", "moves-pass-1") }
            driver.launch(intent(app))
            // The check runs only after every step has been performed.
            steps.forEach { driver.perform(it) }
            check(backend)
        } finally {
            driver.close()
            backend.stop()
        }
    }

    @Test
    fun aPromotedCommunityIsJoinedFromHome() = signedIn({ it.packageManager.getLaunchIntentForPackage(it.packageName)!! },
        listOf("idle:1500", "wait:Tech Park Commuters", "tap:Tech Park Commuters", "wait:Join", "tap:Join", "wait:Welcome to Tech Park Commuters")) { backend ->
        assertEquals("REQUEST_PENDING", backend.store.communities.getValue("com-techpark").members["u-alex"])
    }

    @Test
    fun aPushedInvitationIsDeclined() = signedIn({ Intent(it, MainActivity::class.java).putExtra("invitationCommunityId", "com-oldtown") },
        listOf("idle:1500", "wait:Old Town Residents", "tap:Decline", "wait:Decline the invitation of Old Town Residents?", "tap:Decline",
            "wait:Invitation declined")) { backend ->
        assertEquals("DECLINED", backend.store.communities.getValue("com-oldtown").members["u-alex"])
    }
}
