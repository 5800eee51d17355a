/*
 * Drives the lock access screen through scripted steps against a stub backend and a simulated
 * device holding one community lock, and checks that the lock list follows the phone's Bluetooth
 * switch. The backend, device set-up, lock placement, sign-in and launch happen in that order
 * before any step runs.
 */
package app.bluetooth3

import android.content.Intent
import app.auth7.AuthRepositoryImpl
import app.di2.AppComponent
import com.quavatra.android.fluidhub.ui.feature.access.ui.LockAccessActivity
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
import start.Device
import start.ShadowProviderInstaller
import start.StartDriver
import stubs.backend.BackendServer
import stubs.lockdevice.CommunityLock

/**
 * The Bluetooth state by the start's steps: the lock access screen (whose onResume registers the Bluetooth state receiver) follows
 * the phone's Bluetooth as the user switches it: off, a tab switch shows "Bluetooth is off"; on again, the message's
 * retry lists the locks.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp-xhdpi", shadows = [ShadowProviderInstaller::class], instrumentedPackages = ["com.google.android.gms.security"])
class BluetoothStateTest {
    @Test
    fun theLockScreenFollowsTheSwitch() {
        val backend = BackendServer.start()
        val driver = StartDriver()
        try {
            val app = RuntimeEnvironment.getApplication()
            // Device.setUp runs before placeLocks, and the simulated lock is built from the
            // backend's own record of the shed, so the device and the backend share one serial and
            // secret.
            Device.setUp(app)
            val shed = backend.store.locks.getValue("lock-shed")
            Device.placeLocks(app, listOf(CommunityLock(shed.serial, shed.secret)))
            val component = (app as GeneratedComponentManager<*>).generatedComponent() as AppComponent
            // runBlocking waits for the sign-in to finish, so the screen opens for a signed-in
            // user.
            runBlocking { (component.authProvider.get() as AuthRepositoryImpl).signInWithEmail("alex@example.org", "moves-pass-1") }

            driver.launch(Intent(app, LockAccessActivity::class.java).putExtra("community_id", "com-riverside"))
            // The steps run one by one in list order: the lock list is reached first, and only
            // after Bluetooth goes off and the All tab is tapped is the off message awaited.
            listOf("allow", "wait:Bike shed", "bluetooth:off", "tap:All", "wait:Bluetooth is off").forEach { driver.perform(it) }
            // No text on screen may equal the lock's name, so the message replaces the list rather
            // than sitting beside it.
            assertTrue(driver.texts().none { it == "Bike shed" })

            // Bluetooth is switched on before the retry is tapped, and the lock name coming back
            // shows that the list was loaded again.
            listOf("bluetooth:on", "tap:Try again", "wait:Bike shed").forEach { driver.perform(it) }
            assertTrue(driver.texts().none { it == "Bluetooth is off" })
        } finally {
            // The driver closes before the backend stops, and both run even when a step or an
            // assertion throws.
            driver.close()
            backend.stop()
        }
    }
}
