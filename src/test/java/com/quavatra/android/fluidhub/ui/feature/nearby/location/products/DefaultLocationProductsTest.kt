/*
 * Opens the location products screen directly by intent with a location id and waits until its
 * list holds two rows. It then lays the list out at a fixed size so the rows exist as child views,
 * and checks the visible texts of each row. The backend server is started first and stopped in
 * finally, so the screen's load reaches it and the server is shut down even when an assertion
 * fails.
 */
package com.quavatra.android.fluidhub.ui.feature.nearby.location.products

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.ui.binding3.BaseListScreenBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import start.ShadowProviderInstaller
import stubs.backend.BackendServer
import testsupport.idleUntil

/**
 * A location's products, as the app opens the screen for a location id (the nearby data-binding mapper
 * builds its list screen and rows; its view model loads the location from the backend stand-in).
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(shadows = [ShadowProviderInstaller::class], instrumentedPackages = ["com.google.android.gms.security"])
class DefaultLocationProductsTest {
    @Test
    fun theLocationsVehiclesAreListedEachWithItsOrderButton() {
        val backend = BackendServer.start()
        try {
            val app = RuntimeEnvironment.getApplication()
            val intent = Intent(app, DefaultLocationProductsActivity::class.java).putExtra("locationId", "bike-opera")
            val activity = Robolectric.buildActivity(DefaultLocationProductsActivity::class.java, intent).setup().get()
            val list = (activity.binding as BaseListScreenBinding).recyclerView
            // Under the paused looper, the asynchronous load only lands when the looper is
            // advanced, so the test waits on the adapter reporting two items before it touches the
            // views.
            idleUntil { list.adapter!!.itemCount == 2 }
            // A RecyclerView creates no child views until it is measured and laid out. An exact
            // 1080 by 1920 pixel size gives both rows room, so childCount can reach two.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)

            // Each row becomes its visible, non-empty texts in depth-first view order, so first()
            // is the earliest such text in the row and last() the final one.
            val rows = (0 until list.childCount).map { texts(list.getChildAt(it)) }
            assertEquals(listOf("Bike 101", "Bike 102"), rows.map { it.first() })
            // Every row must end with the same text, so the set collapses to one element; a row
            // with a different last text would add a second and fail.
            assertEquals(setOf("Order a vehicle to your location."), rows.map { it.last() }.toSet())
        } finally {
            backend.stop()
        }
    }

    /**
     * Walks the tree depth first. A TextView contributes its text only when it is non-empty and
     * the view itself is VISIBLE; parents' visibility is not checked. A ViewGroup joins its
     * children's texts in child order, and any other view adds nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotEmpty() && view.visibility == View.VISIBLE })
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
