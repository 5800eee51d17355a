package app.bluetooth.lock2

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.auth7.AuthRepositoryImpl
import app.di2.AppComponent
import com.quavatra.android.fluidhub.ui.feature.access.ui.LockAccessActivity
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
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
 * A community's shared lock opened by taps: My access (Home's row opens it for the community) finds the bike shed nearby once the user allows
 * nearby devices, and a tap on its row opens it (the lock device as the start places it, Device.placeLocks).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp-xhdpi", shadows = [ShadowProviderInstaller::class], instrumentedPackages = ["com.google.android.gms.security"])
class OpenLockTest {
    @Test
    fun aTapOnANearbyLockOpensIt() {
        val backend = BackendServer.start()
        // The shed opens from 05:00 (07:00 at weekends) to midnight on the stand-in's clock: the next 10:00 in the city.
        val now = java.time.ZonedDateTime.now(backend.store.msp.zone)
        val morning = now.toLocalDate().atTime(10, 0).atZone(now.zone).let { if (it.isAfter(now)) it else it.plusDays(1) }
        backend.store.clock = java.time.Clock.offset(java.time.Clock.systemUTC(), java.time.Duration.between(now, morning))
        val driver = StartDriver()
        try {
            val app = RuntimeEnvironment.getApplication()
            Device.setUp(app)
            val shed = backend.store.locks.getValue("lock-shed")
            val lock = CommunityLock(shed.serial, shed.secret)
            Device.placeLocks(app, listOf(lock))
            val component = (app as GeneratedComponentManager<*>).generatedComponent() as AppComponent
            runBlocking { (component.authProvider.get() as AuthRepositoryImpl).signInWithEmail("alex@example.org", "moves-pass-1") }

            driver.launch(Intent(app, LockAccessActivity::class.java).putExtra("community_id", "com-riverside"))
            listOf("allow", "wait:Bike shed", "tap:Bike shed", "wait:The lock is open").forEach { driver.perform(it) }

            assertTrue(driver.texts().contains("The lock is open. It locks again after 20 seconds."))
            assertEquals(false, lock.closed)
            assertEquals(false, backend.store.locks.getValue("lock-shed").locked)

            // After the open, a tap on the other tab selects it (the compose tree's selected tab).
            listOf("tap:All", "wait:Bike shed").forEach { driver.perform(it) }
            fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())
            fun nodes(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { nodes(it) }
            val root = views(driver.current.window.decorView).filterIsInstance<ViewRootForTest>().first().semanticsOwner.rootSemanticsNode
            val selected = nodes(root).filter { it.config.getOrNull(SemanticsProperties.Selected) == true }
                .map { n -> n.config[SemanticsProperties.Text].joinToString(" ") { it.text } }
            assertEquals(listOf("All"), selected)
        } finally {
            driver.close()
            backend.stop()
        }
    }
}
