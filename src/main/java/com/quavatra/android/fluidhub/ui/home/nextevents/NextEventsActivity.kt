/*
 * Hosts the next-events screen: after the base setup it sets Compose content, invoking what
 * NextEventsContent builds for this activity, and gives the status bar the FACELIFT style.
 */
package com.quavatra.android.fluidhub.ui.home.nextevents

import app.base.GeneratedActivityBase
import android.os.Bundle
import androidx.activity.compose.setContent
import app.nextevents.NextEventsContent
import app.theme4.ThemedActivity
import dagger.hilt.android.AndroidEntryPoint
import app.theme5.ButtonStyle

@AndroidEntryPoint
class NextEventsActivity : GeneratedActivityBase(44) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // NextEventsContent(...) returns a composable value, and the trailing () invokes it
            // inside setContent.
            NextEventsContent(activity = this, mode = 1)()
        }
    }

    override fun statusBarTheme(): ButtonStyle = ButtonStyle.FACELIFT
}
