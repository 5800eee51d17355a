package com.quavatra.android.fluidhub.ui.feature.account.communityconnections.joincommunities

import app.auth7.AuthRepositoryImpl
import app.di2.AppComponent
import app.favorites.CommunityRepository
import com.quavatra.biz.api.msc.model.CommunityConnectionState
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.flow.first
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
 * Joining a community from the list of those the user can join; the user's connections, which Home and My
 * communities read from the cache, then hold it; one that needs approval says the request is pending.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w411dp-h891dp-xhdpi", shadows = [ShadowProviderInstaller::class], instrumentedPackages = ["com.google.android.gms.security"])
class JoinCommunityTest {
    @Test
    fun aJoinedCommunityIsAmongTheConnectionsAndOneNeedingApprovalIsPending() {
        val backend = BackendServer.start()
        val driver = StartDriver()
        try {
            val app = RuntimeEnvironment.getApplication()
            val component = (app as GeneratedComponentManager<*>).generatedComponent() as AppComponent
            runBlocking { (component.authProvider.get() as AuthRepositoryImpl).signInWithEmail("alex@example.org", "moves-pass-1") }
            val connections = component.communityConnectionsProvider.get() as CommunityRepository
            // Home has read the connections once the user is signed in.
            assertFalse("com-oldtown" in runBlocking { connections.filterCommunities(null).first().map { it.id } })

            // Home's join button ("+", no label) beside the Communities header, once Home is scrolled to its end.
            driver.launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
            listOf("wait:Where to?", "scroll", "idle:1000", "tapat:367,553", "wait:Old Town Residents", "tap:Old Town Residents", "idle:1500", "tap:Join", "wait:Welcome to Old Town Residents",
                "tap:Close", "wait:Tech Park Commuters", "tap:Tech Park Commuters", "idle:1500", "tap:Join", "wait:Request pending")
                .forEach { driver.perform(it) }
            assertTrue(driver.texts().toString(), "Your request to join is being checked." in driver.texts())

            val states = runBlocking { connections.filterCommunities(null).first().associate { it.id to it.state } }
            assertEquals(CommunityConnectionState.CONNECTED, states["com-oldtown"])
            assertEquals(CommunityConnectionState.REQUEST_PENDING, states["com-techpark"])
        } finally {
            driver.close()
            backend.stop()
        }
    }
}
