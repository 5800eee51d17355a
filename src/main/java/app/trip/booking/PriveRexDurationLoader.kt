/*
 * Fills a Compose state with a product's duration after a one-second pause: reads it from
 * FeatureList, passes it through a_2, then writes the result.
 */
package app.trip.booking

import androidx.compose.runtime.MutableState
import Qk.a_2
import app.features.FeatureList
import com.quavatra.biz.api.msc.model.PriveRex
import kotlinx.coroutines.delay

class PriveRexDurationLoader(
    val product: PriveRex,
    val durationState: MutableState<Any?><Any?>,
) {
    suspend fun load() {
        delay(1000L)
        val duration = FeatureList.durationOf(product)
        val durationValue = a_2(duration)
        durationState.value = durationValue
    }
}
