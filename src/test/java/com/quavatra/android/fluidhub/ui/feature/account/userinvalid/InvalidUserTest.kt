/*
 * One test that uses neither StartDriver nor the backend. Robolectric builds a WebViewActivity as
 * the screen in front, and a 403 HttpException whose body carries USER_CLOSED is handed straight
 * to the ErrorHandler from the Hilt component. The test waits until the front activity has started
 * another activity, checks that it is InvalidUserActivity, and builds that screen from the same
 * intent. The screen's Compose semantics texts, collected by texts, must include the
 * closed-account string, and a back press must not finish it.
 */
package com.quavatra.android.fluidhub.ui.feature.account.userinvalid

import android.content.Intent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.di2.AppComponent
import app.errors.ErrorHandler
import com.quavatra.android.fluidhub.R
import com.quavatra.android.fluidhub.ui.feature.web.WebViewActivity
import dagger.hilt.internal.GeneratedComponentManager
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.HttpException
import retrofit2.Response
import start.ShadowProviderInstaller
import start.nodes
import start.viewTree
import testsupport.idleUntil

/**
 * The server reports the account closed (USER_CLOSED, the backend stand-in's answer for a closed account);
 * the app's error handler sets the session state, which the screen in front hands to its navigator: the invalid-user
 * screen opens in place of the app and says why, and back keeps the user there.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowProviderInstaller::class], instrumentedPackages = ["com.google.android.gms.security"])
class InvalidUserTest {
    @Test
    fun closedAccountOpensTheInvalidUserScreen() {
        val app = RuntimeEnvironment.getApplication()
        val component = (app as GeneratedComponentManager<*>).generatedComponent() as AppComponent
        // setup() takes the activity through create, start and resume, so it is the resumed screen
        // in front when the error is handled.
        val front = Robolectric.buildActivity(WebViewActivity::class.java, Intent(app, WebViewActivity::class.java)
            .putExtra("title", "Terms").putExtra("url", "https://moves.example/terms")).setup().get()

        // The JSON body carries the USER_CLOSED code. It is wrapped in Response.error with status
        // 403 and handed to the handler as a Retrofit HttpException.
        val closed = """{"code":"USER_CLOSED","message":"account closed"}""".toResponseBody("application/json".toMediaType())
        (component.errorHandlerProvider.get() as ErrorHandler).handleError(HttpException(Response.error<Any>(403, closed)))
        // peekNextStartedActivity only looks at the next started intent, so the wait does not use
        // it up. nextStartedActivity then takes it.
        idleUntil { shadowOf(front).peekNextStartedActivity() != null }
        val started = shadowOf(front).nextStartedActivity
        // A started intent without a component gives a null class name, and the assertion fails.
        assertEquals(InvalidUserActivity::class.java.name, started.component?.className)

        // The screen is built from the very intent the app started, so any extras the handler or
        // navigator put in reach the activity.
        val screen = Robolectric.buildActivity(InvalidUserActivity::class.java, started).setup().get()
        // Waits until the composition has produced at least one text before the content is
        // checked.
        idleUntil { texts(screen).isNotEmpty() }
        assertTrue(texts(screen).toString(), app.getString(R.string.invalid_user_closed) in texts(screen))
        // After the back press, isFinishing staying false shows that back does not close the
        // screen.
        screen.onBackPressed()
        assertFalse(screen.isFinishing)
    }

    /**
     * Walks the window's view tree and keeps the Compose roots, those implementing
     * ViewRootForTest. It flattens each root's unmerged semantics nodes through nodes and collects
     * every Text value. Nodes without Text add nothing, because orEmpty turns a missing value into
     * an empty list.
     */
    private fun texts(activity: InvalidUserActivity): List<String> =
        viewTree(activity.window.decorView).filterIsInstance<ViewRootForTest>()
            .flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
            .flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { text -> text.text } }
}
