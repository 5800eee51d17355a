package com.quavatra.android.fluidhub.ui.feature.nearby.monitor.situations

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.geo.SituationDto
import app.ui.binding3.SituationDetailBinding2
import app.ui.binding3.ToolbarListBinding
import com.quavatra.android.fluidhub.ui.feature.nearby.monitor.situation.MonitorSituationDetailActivity
import com.quavatra.biz.api.msc.model.SituationType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import org.robolectric.shadows.ShadowChoreographer
import start.ShadowProviderInstaller
import java.time.Duration
import java.time.OffsetDateTime

/**
 * Job 6.8: the situations handed to the list screen are listed by their summaries; a tap on one opens its detail (the
 * situation passed through the object cache), which shows its type, the delay it causes, its summary and its text.
 */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(shadows = [ShadowProviderInstaller::class], instrumentedPackages = ["com.google.android.gms.security"])
class MonitorSituationsTest {
    private fun situation(summary: String, text: String, type: SituationType, delay: Int) =
        SituationDto(summary, text, type, OffsetDateTime.now(), null, delay, null, null, null, null, null, true)

    @Test
    fun listedSituationOpensItsDetail() {
        // Frames run only as the clock advances (as StartTest's), so a view that redraws doesn't keep the looper busy.
        ShadowChoreographer.setPaused(true)
        val app = RuntimeEnvironment.getApplication()
        val roadworks = situation("Roadworks on the ring", "One lane closed until Friday.", SituationType.TRAFFIC, 12)
        val situations = arrayListOf(roadworks, situation("Line 2 diverted", "Stops moved to Main St.", SituationType.MESSAGE, 0))
        val intent = Intent(app, MonitorSituationListActivity::class.java).putParcelableArrayListExtra("situations", situations)
        val list = Robolectric.buildActivity(MonitorSituationListActivity::class.java, intent).setup().get()
        frames()
        val rows = (list.binding as ToolbarListBinding).list.apply { laidOut(this) }
        assertEquals(listOf("Roadworks on the ring", "Line 2 diverted"), (0 until rows.childCount).map { texts(rows.getChildAt(it)).single() })

        rows.getChildAt(0).performClick()
        val opened = shadowOf(list).nextStartedActivity
        val detail = Robolectric.buildActivity(MonitorSituationDetailActivity::class.java, opened).setup().get()
        frames()
        val shown = (detail.binding as SituationDetailBinding2).situationDetail.root.apply { laidOut(this) }
        assertEquals(
            listOf("Traffic", "+12 min", "Roadworks on the ring", "One lane closed until Friday."),
            texts(shown).filterNot { it.startsWith("From ") }
        )
    }

    private fun frames() = repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }

    private fun laidOut(view: View) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 1920)
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotEmpty() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
