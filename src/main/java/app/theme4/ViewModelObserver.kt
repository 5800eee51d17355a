/*
 * Receives view model events for ThemedActivity. Kind 0 takes snackbar options and calls
 * openScreen, and any other kind takes a UiEvent and navigates to it.
 */
package app.theme4

import app.ui.event.UiEvent
import app.util.lazy.ActionOptions
import app.util.lazy.SingleUseValue

class ViewModelObserver(private val kind: Int, private val activity: ThemedActivity) :  Function1<Any?, Unit>{
    override fun invoke(inputObj: Any?) {

        
        when(kind) {
            0 -> {
                val it = inputObj as SingleUseValue<ActionOptions>
                // A null from take() means no event is handled.
                val event = it.take()
                event?.let {
                    activity.openScreen(
                        it.enabled,
                        it.delayMillis,
                        it.action
                    )
                }
            }
            else -> {
                val it = inputObj as SingleUseValue<UiEvent>
                val event = it.take()
                event?.let { activity.navigateTo(it) }
            }
        }
    }
}
