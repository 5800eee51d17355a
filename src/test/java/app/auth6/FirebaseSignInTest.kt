package app.auth6

import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.LooperMode
import start.FirebaseBuildRunner
import start.ShadowProviderInstaller
import start.StartDriver
import stubs.backend.BackendServer

/**
 * Provider sign-in and the e-mail links from the start, as the Firebase build (its configuration: City ID, and Corp SSO for
 * addresses at corp.example) runs them: sign-in with an identity provider, a restricted address sent to its provider,
 * the accounts linked after a collision; the reset and verify links that the Firebase stand-in mails. An invite
 * link for a restricted address signs in with its provider, the invitation's secret confirming the address.
 */
@RunWith(FirebaseBuildRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp-xhdpi", shadows = [ShadowProviderInstaller::class], instrumentedPackages = ["com.google.android.gms.security"])
class FirebaseSignInTest {
    private lateinit var backend: BackendServer
    private lateinit var driver: StartDriver

    @Before
    fun setUp() {
        backend = BackendServer.start()
        driver = StartDriver()
    }

    @After
    fun stop() {
        driver.close()
        backend.stop()
    }

    private fun start(vararg steps: String) {
        val app = RuntimeEnvironment.getApplication()
        driver.launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        steps.forEach { driver.perform(it) }
    }

    private fun shows(text: String) = driver.texts().any { it.contains(text) }

    private fun providers(email: String) = FirebaseAuth.getInstance().currentUser!!.let {
        assertEquals(email, it.email)
        it.providerData.map { p -> p.providerId }.toSet()
    }

    private val signOut = arrayOf("tap:Profile", "idle", "tap:Session", "idle", "tap:Log out", "idle:1500")

    @Test
    fun theRootsProviderSignsTheUserIn() {
        start("idle:1500", "tap:Sign in with City ID", "idle", "type:E-mail=alex@example.org", "tap:Continue", "wait:Riverside Neighbours")
        assertTrue(driver.texts().toString(), shows("Riverside Neighbours"))
        assertEquals(setOf("oidc.city-id"), providers("alex@example.org"))
    }

    @Test
    fun aRestrictedAddressGoesToItsProviderWhichLinksTheOther() {
        start("idle:1500", "tap:Sign in", "idle", "type:E-mail=kim@corp.example", "tap:Sign in", "wait:Sign in with Corp SSO")
        assertTrue(driver.texts().toString(), shows("Your e-mail address requires a special sign-in") && !shows("Password"))
        listOf("tap:Sign in with Corp SSO", "idle", "tap:Continue", "wait:Where to?", *signOut).forEach { driver.perform(it) }
        // City ID for the same address: the account has Corp SSO only, so it collides and the code offers Corp SSO to link City ID.
        listOf("tap:Sign in with City ID", "idle", "type:E-mail=kim@corp.example", "tap:Continue", "wait:Sign in with Corp SSO").forEach { driver.perform(it) }
        listOf("tap:Sign in with Corp SSO", "idle", "tap:Continue", "wait:Where to?").forEach { driver.perform(it) }
        assertEquals(setOf("oidc.corp-sso", "oidc.city-id"), providers("kim@corp.example"))
    }

    @Test
    fun anInvitationForARestrictedAddressSignsInWithItsProvider() {
        start("idle:1500", "uri:com.quavatra.android.fluidgo.moves://deeplink/invite?secret=invite-corp-1&email=lou%40corp.example", "idle:1500",
            "tap:Sign in with Corp SSO", "idle", "tap:Continue", "wait:Where to?")
        assertTrue(driver.texts().toString(), shows("Where to?"))
        assertEquals(setOf("oidc.corp-sso"), providers("lou@corp.example"))
        // The secret confirmed the address: the invitation is used up.
        assertTrue("lou@corp.example" !in backend.store.invitations)
    }

    /** alex has signed in once with City ID (a Firebase account without a password), is signed out and asks for the reset link. */
    private val resetRequested = arrayOf("idle:1500", "tap:Sign in with City ID", "idle", "type:E-mail=alex@example.org", "tap:Continue",
        "wait:Riverside Neighbours", *signOut, "tap:Sign in", "idle", "type:E-mail=alex@example.org", "tap:Sign in",
        "wait:Enter your password", "tap:Forgot your password?", "idle", "tap:Forgot your password?", "wait:Check your inbox")

    @Test
    fun theResetLinkSetsTheNewPassword() {
        start(*resetRequested, "mail:alex@example.org", "idle", "type:=Fresh-pass-88", "tap:Change password", "wait:Riverside Neighbours")
        assertTrue(driver.texts().toString(), shows("Riverside Neighbours"))
        assertEquals(setOf("oidc.city-id", "password"), providers("alex@example.org"))
        // The code was used: the same link fails now.
        listOf("mail:alex@example.org", "idle").forEach { driver.perform(it) }
        assertTrue(driver.texts().toString(), shows("Verification failed"))
    }

    /** The password change in the Firebase build: a wrong old password keeps the form (its error); the new password doesn't sign in. */
    @Test
    fun aWrongOldPasswordDoesNotChangeThePassword() {
        start(*resetRequested, "mail:alex@example.org", "idle", "type:=Fresh-pass-88", "tap:Change password", "wait:Riverside Neighbours",
            "tap:Profile", "idle", "wait:Account settings", "tap:Account settings", "idle", "tap:Change password", "wait:Save new password",
            "type:Password=not-my-pass", "type:New password=Brand-new-55", "tap:Save new password", "idle:2000")
        assertTrue(driver.texts().toString(), shows("Save new password"))
        assertTrue(runCatching { runBlocking { FirebaseAuth.getInstance().signInWithEmailAndPassword("alex@example.org", "Brand-new-55").await() } }.isFailure)
    }

    @Test
    fun anExpiredResetLinkFails() {
        start(*resetRequested, "later:61", "mail:alex@example.org", "idle")
        assertTrue(driver.texts().toString(), shows("Verification failed") && !shows("Change password"))
    }

    @Test
    fun theVerifyLinkVerifiesTheRegisteredAddress() {
        start("idle:1500", "tap:Continue as guest", "idle:1500", "tap:Profile", "idle", "tap:Register", "idle", "type:E-mail=lee@example.org",
            "type:Password=Fresh-pass-77", "toggle:I accept the terms", "toggle:I have read the privacy", "tap:Register", "wait:Please verify your e-mail address.")
        assertTrue(!FirebaseAuth.getInstance().currentUser!!.isEmailVerified)
        listOf("mail:lee@example.org", "wait:E-mail verified").forEach { driver.perform(it) }
        assertTrue(driver.texts().toString(), shows("Your e-mail address has been confirmed."))
        // Verified, the session moves on to the main screen.
        driver.perform("wait:Where to?")
        assertTrue(driver.texts().toString(), shows("Tech Park Commuters"))
        assertTrue(FirebaseAuth.getInstance().currentUser!!.isEmailVerified)
    }
}
