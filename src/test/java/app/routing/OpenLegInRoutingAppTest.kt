package app.routing

import android.app.Application
import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.auth.providers.DatabaseModule
import app.booking3.BookingUtils
import app.debug.NavigationDispatcher
import app.model.AppHelpers
import app.store.LegMapData
import app.ui.event.ShowItem
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.quavatra.android.fluidhub.R
import com.quavatra.biz.api.msc.model.NormalizedWgs84Coordinate
import com.quavatra.biz.api.msc.model.Transportation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * Job 7.7: a walking leg opened in a routing app (ShowItem, the leg row's chip): the navigator shows the routing apps
 * the configuration has for walking (as the trip's leg rows pick them), and the tapped app gets the leg's start and
 * end and its word for walking in its link, opened as a view intent.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OpenLegInRoutingAppTest {
    @Test
    fun aWalkingLegOpensInTheChosenRoutingApp() {
        val application = RuntimeEnvironment.getApplication()
        AppHelpers.context = application; AppHelpers.resources = application.resources
        val config = DatabaseModule.provideConfigurationSchema(application)
        val walking = config.route.deeplinks.filter { BookingUtils.hasTransportation(it, Transportation.WALK) }
        val leg = LegMapData(
            walking, NormalizedWgs84Coordinate(48.2082, 16.3738), NormalizedWgs84Coordinate(48.2105, 16.3571), Transportation.WALK
        )
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host.setTheme(R.style.Theme_FluidGo)

        NavigationDispatcher(host).navigate(ShowItem(leg))
        val sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
        val list = sheet.findViewById<RecyclerView>(R.id.modalBottomSheetRoutingAppContentRecyclerView)!!
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, 1920)
        assertEquals(walking.size, list.childCount)

        list.getChildAt(0).performClick()
        val opened = shadowOf(host).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(
            "https://www.google.com/maps/dir/?api=1&origin=48.2082,16.3738&destination=48.2105,16.3571&travelmode=walking",
            opened.dataString
        )
        assertFalse(sheet.isShowing)
    }
}
