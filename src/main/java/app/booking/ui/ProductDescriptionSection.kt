package app.booking.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.booking3.BookingUtils
import com.quavatra.android.fluidhub.R
import com.quavatra.biz.api.msc.model.Product

/**
 * A product's additional information, as the booking detail's additional-info card (BookingAdditionalInfoView, through
 * app.ui.product.ProductContent) shows it: the product's description, its location and a link to its terms of
 * service, each only where the product has it (the card shows only when one of the three is there). Declared nowhere
 * in the first commit; written in its plainest form from that caller.
 */
@Composable
fun ProductDescriptionSection(product: Product) {
    val location = BookingUtils.getProductLocation(product)
    val uriHandler = LocalUriHandler.current
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        product.description?.let {
            Text(text = stringResource(R.string.booking_product_description), style = MaterialTheme.typography.titleMedium)
            Text(text = it, style = MaterialTheme.typography.bodyMedium)
        }
        location?.let {
            Text(text = stringResource(R.string.map_marker_location), style = MaterialTheme.typography.titleMedium)
            Text(text = it.name, style = MaterialTheme.typography.bodyMedium)
        }
        product.termsOfServiceUrl?.let { url ->
            TextButton(onClick = { uriHandler.openUri(url) }) {
                Text(text = stringResource(R.string.terms_of_service_link))
            }
        }
    }
}
