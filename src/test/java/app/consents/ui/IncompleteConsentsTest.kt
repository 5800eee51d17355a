/*
 * Starts IncompleteConsentsActivity under Robolectric after signing in through a hand-built
 * AuthRepositoryImpl against a BackendServer on the configured biz URL's port. The click helper
 * searches the Compose semantics trees under a given root view for a node whose first text equals
 * a label. It then invokes the OnClick action of that node or of its nearest clickable ancestor,
 * so it works both in the activity's window and in the bottom sheet's own dialog window. The end
 * of the session is observed as getAuthorizationHeader returning null.
 */
package app.consents.ui

import android.content.Intent
import android.view.View
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.auth.providers.DatabaseModule
import app.auth7.AuthRepositoryImpl
import app.compose.ComposeActivity
import com.quavatra.android.fluidhub.data.error.ServerError
import com.quavatra.android.fluidhub.ui.feature.account.consents.incomplete.IncompleteConsentsActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import start.ShadowProviderInstaller
import start.nodes
import start.viewTree
import stubs.backend.BackendServer
import testsupport.idleUntil

/**
 * A signed-in user asked for the terms of service (IncompleteConsentsActivity with its server hints) refuses
 * them: the consents screen's more-options action opens the menu sheet, whose "Log out" the activity handles by
 * unbinding the device from the user, which ends the session.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowProviderInstaller::class], instrumentedPackages = ["com.google.android.gms.security"])
class IncompleteConsentsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val schema = DatabaseModule.provideConfigurationSchema(app)
    private val backend = BackendServer.start(java.net.URI(schema.webservice.bizURL).port)
    private val auth = AuthRepositoryImpl(schema.users, schema, DatabaseModule.provideGuestModePrefs(app))

    @After
    fun stop() = backend.stop()

    @Test
    fun loggingOutFromTheMenuEndsTheSession() {
        runBlocking { auth.signInWithEmail("alex@example.org", "moves-pass-1") }
        // Proves the sign-in produced a header, so the null at the end shows a change and not a
        // session that never existed.
        assertNotNull(runBlocking { auth.getAuthorizationHeader(false) })
        val hints = arrayListOf(ServerError.ErrorHint("consents.termsOfService"))
        val intent = Intent(app, IncompleteConsentsActivity::class.java).putExtra("server_hints", hints)
        // setup() takes the activity through create, start and resume, so its Compose content
        // exists before the first click.
        val activity = Robolectric.buildActivity(IncompleteConsentsActivity::class.java, intent).setup().get()

        click(activity.window.decorView, "More options")
        var sheet: ComposeActivity? = null
        // The sheet is looked up by tag on every idle step and counts as shown only once its
        // dialog exists, since the next click needs the dialog's window.
        idleUntil { sheet = activity.supportFragmentManager.findFragmentByTag("settings_options_bottom_sheet") as ComposeActivity?; sheet?.dialog != null }
        // The sheet's screenState must be the activity itself, which then receives the sheet's Log
        // out.
        assertSame(activity, sheet?.screenState)
        // The sheet draws in its own dialog window, so the search starts from that window's decor
        // view and not from the activity's.
        click(sheet!!.dialog!!.window!!.decorView, "Log out")

        // The logout finishes after the click returns, so the test idles until the header is gone.
        idleUntil { runBlocking { auth.getAuthorizationHeader(false) } == null }
        assertNull(runBlocking { auth.getAuthorizationHeader(false) })
    }

    private fun click(root: View, text: String) {
        var node: SemanticsNode? = null
        // Only the first text of a node is compared, and it must match exactly; a node whose label
        // is its second text is not found.
        idleUntil { node = semantics(root).firstOrNull { it.config.getOrNull(SemanticsProperties.Text)?.firstOrNull()?.text == text }; node != null }
        assertNotNull(text, node)
        // The matched text node may carry no click action itself, so the walk up its parents finds
        // the clickable container. first() throws if no ancestor has OnClick, while a null action
        // is skipped without any error.
        generateSequence(node) { it.parent }.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action?.invoke()
    }

    /**
     * Collects every Compose root among the views under the given root and flattens their unmerged
     * semantics trees, so nodes merged into a parent are still found by their own text.
     */
    private fun semantics(root: View): List<SemanticsNode> =
        viewTree(root).filterIsInstance<ViewRootForTest>().flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
}
