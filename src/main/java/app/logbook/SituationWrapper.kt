/*
 * Chooses by kind how the situation is cast and rendered with the selected flag. A value of the
 * wrong type throws ClassCastException when composed.
 */
package app.logbook

import androidx.compose.runtime.Composable
import com.quavatra.biz.api.msc.model.Situation
import io.sentry.config.a_2

class SituationWrapper(
    private val situation: Any,
    private val selected: Boolean,
    private val changed: Int,
    private val kind: Int,
) {
    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> a_2.l(situation as Situation, selected)
            else -> (situation as StateHolder).Content(selected)
        }
    }
}
