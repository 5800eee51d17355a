package app.booking4

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.format.formatPrice
import app.ui.event.EffectiveCostsRequest
import com.quavatra.android.fluidhub.R
import com.quavatra.biz.api.msc.model.PriveRex

/**
 * The legacy detail's price card of a booked product (the R8 name android.support.v4.media.session.h): its price
 * (estimated where the provider says so) and, once the booking has its effective costs, their breakdown, which it
 * asks [onEvent] to open (EffectiveCostsRequest).
 */
@Composable
fun PriceCard(priveRex: PriveRex, onEvent: (Any?) -> Unit) {
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        formatPrice(priveRex.price, true)?.let { Text(it, style = MaterialTheme.typography.h6) }
        priveRex.effectiveCostsDetails?.let { costs ->
            TextButton({ onEvent(EffectiveCostsRequest(costs)) }) { Text(stringResource(R.string.tsp_costs_header)) }
        }
    }
}
