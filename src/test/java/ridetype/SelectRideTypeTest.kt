/*
 * Tests the ride-type choice activity by clicking every clickable Compose semantics node in turn
 * and recording each activity it starts, keyed by class name. The choice must not be finishing
 * before any click and must be finishing after the last one. The recorded starts must be exactly
 * the one-off offer form and the recurring-ride editor. The one-off intent carries none of the
 * prefill extras and the recurring intent no ride id. That intent then sets up the editor, whose
 * texts must include its title, start field and Save, but not Delete.
 */
package ridetype

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.quavatra.android.fluidhub.ui.feature.ridesharing.create_ride.ui.CreateRideActivity
import com.quavatra.android.fluidhub.ui.feature.ridesharing.recurring_ride.ManageRecurringRideActivity
import com.quavatra.android.fluidhub.ui.feature.ridesharing.select_ride_type.SelectRideTypeToCreateActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.ShadowProviderInstaller
import start.nodes
import start.viewTree

/**
 * The ride-type choice's buttons open the one-off ride offer with nothing prefilled and the recurring-ride
 * editor for a new ride (no ride id: its "input-start" mode, which shows no delete), and its close button leaves it.
 * Home's "Offer ride" opens the choice (a plain start of its activity, which takes no extras); the test opens it so.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowProviderInstaller::class], instrumentedPackages = ["com.google.android.gms.security"])
class SelectRideTypeTest {
    @Test
    fun eachRideTypeOpensItsEditorAndCloseLeaves() {
        // setup() takes the activity through create, start and resume; idling the main looper then
        // runs the tasks posted meanwhile.
        val choice = Robolectric.buildActivity(SelectRideTypeToCreateActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val opened = mutableMapOf<String, Intent>()
        // Only nodes with an OnClick action are clicked, in tree order, and the list is taken
        // once, before the first click.
        for (button in semantics(choice).filter { SemanticsActions.OnClick in it.config }) {
            assertFalse(choice.isFinishing)
            // The action is invoked directly rather than through a touch, and a null action is
            // skipped.
            button.config[SemanticsActions.OnClick].action?.invoke()
            shadowOf(Looper.getMainLooper()).idle()
            // nextStartedActivity takes the oldest recorded start. A click that starts nothing
            // adds no entry, and a repeated class name would overwrite the one already there.
            shadowOf(choice).nextStartedActivity?.let { opened[it.component!!.className] = it }
        }
        // One of the clicks has finished the choice by now.
        assertTrue(choice.isFinishing)
        assertEquals(setOf(CreateRideActivity::class.java.name, ManageRecurringRideActivity::class.java.name), opened.keys)
        val oneOff = opened.getValue(CreateRideActivity::class.java.name)
        // Each prefill extra must be absent; extras?. also gives null when the intent has no
        // extras at all.
        assertEquals(listOf(null, null, null), listOf("extra_origin", "extra_destination", "extra_message").map { oneOff.extras?.get(it) })

        val recurring = opened.getValue(ManageRecurringRideActivity::class.java.name)
        assertNull(recurring.getStringExtra("extra_ride_id"))
        // The recorded intent itself launches the editor, so the editor opens as the choice would
        // open it.
        val editor = Robolectric.buildActivity(ManageRecurringRideActivity::class.java, recurring).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // Collects the Text values of every node, flattening nodes that hold several.
        val texts = semantics(editor).flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { text -> text.text } }
        assertTrue(texts.toString(), texts.containsAll(listOf("Recurring ride", "Unknown starting point", "Save")))
        assertFalse(texts.contains("Delete"))
    }

    /**
     * Takes every ViewRootForTest in the decor view's tree and gathers nodes from each root's
     * unmerged semantics tree, so texts are not merged into their parents.
     */
    private fun semantics(activity: Activity): List<SemanticsNode> =
        viewTree(activity.window.decorView).filterIsInstance<ViewRootForTest>()
            .flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
}
