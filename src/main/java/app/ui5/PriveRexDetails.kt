package app.ui5

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.situation2.formatDateTime
import com.quavatra.android.fluidhub.R
import com.quavatra.biz.api.msc.model.PriveRex

/**
 * A booked item's details (the source form of PriveRexDetails in the bag app/ui5/AppScreens.kt, whose header and
 * dates section are written nowhere): the item's name and description, then when it was picked up ("Booked until")
 * and returned ("Returned at").
 */
@Composable
fun PriveRexDetails(product: PriveRex) {
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        product.name?.let { Text(it, style = MaterialTheme.typography.h6) }
        product.description?.let { Text(it, style = MaterialTheme.typography.body2) }
        Spacer(Modifier.padding(vertical = 4.dp))
        product.itemDetails?.pickupTime.formatDateTime()?.let { Text(stringResource(R.string.booked_until) + " " + it) }
        product.itemDetails?.returnTime.formatDateTime()?.let { Text(stringResource(R.string.returned_at) + " " + it) }
    }
}
