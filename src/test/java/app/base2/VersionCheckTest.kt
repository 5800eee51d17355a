/*
 * Starts the stub backend and overwrites its one client-version rule with a higher earliest
 * version. It then signs a user in, launches the app's launch activity and collects the visible
 * texts after 1500 ms of idling. The test passes if the upgrade-required message is among those
 * texts.
 */
package app.base2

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
import start.ShadowProviderInstaller
import start.StartDriver
import stubs.backend.BackendServer
import stubs.backend.ClientVersionRec

/**
 * As the app comes to the foreground, ProcessLifecycleOwner (attached by androidx.startup's provider) has
 * LifecycleCallback check the version: a signed-in user whose backend's earliest supported version is above the app's
 * gets the update dialog over the main screen.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp-xhdpi", shadows = [ShadowProviderInstaller::class], instrumentedPackages = ["com.google.android.gms.security"])
class VersionCheckTest {
    /**
     * Each call starts its own backend and driver, and the finally block closes both even if
     * sign-in or launch throws. The texts are captured before teardown.
     */
    private fun launchWithEarliest(version: String): List<String> {
        val backend = BackendServer.start()
        val driver = StartDriver()
        try {
            // single() throws if the store holds no rule or more than one, so the rewrite below
            // always targets exactly one rule.
            val rule = backend.store.clientVersions.single()
            // The rule is replaced with a new record that keeps its client type, software
            // identifier and upgrade URL, and changes only the earliest version.
            backend.store.clientVersions[0] = ClientVersionRec(rule.clientType, rule.softwareIdentifier, version, rule.upgradeUrl)
            val app = RuntimeEnvironment.getApplication()
            val component = (app as GeneratedComponentManager<*>).generatedComponent() as AppComponent
            // The sign-in completes before the launch, so the app is already signed in when it
            // first comes to the foreground.
            runBlocking { (component.authProvider.get() as AuthRepositoryImpl).signInWithEmail("alex@example.org", "moves-pass-1") }
            driver.launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
            driver.perform("idle:1500")
            return driver.texts()
        } finally {
            driver.close()
            backend.stop()
        }
    }

    @Test
    fun anOutdatedAppShowsTheUpdateDialog() {
        // The expected text is read from the app's own resources, so the check follows whatever
        // the string resource says.
        val upgrade = RuntimeEnvironment.getApplication().getString(com.quavatra.android.fluidhub.R.string.error_upgrade_required)
        // The test depends on "7.0.0" being above this build's version; otherwise no dialog is
        // expected.
        val texts = launchWithEarliest("7.0.0")
        assertTrue(texts.toString(), upgrade in texts)
    }
}
