package app.account.session

import app.lifecycle.CurrentActivity
import app.theme4.ThemedActivity
import app.ui.event.UiEvent

/**
 * Hands a session-state event to the screen in front (CurrentActivity): its navigateTo gives the screen the first
 * say, then its navigator opens what the event names. With no themed screen in front the event is dropped; the main
 * screen publishes the session state again when the app is next launched (InitAppStateCollector).
 */
internal fun UiEvent.publish() {
    val activity = CurrentActivity.activityRef?.get() as? ThemedActivity ?: return
    activity.navigateTo(this)
}
