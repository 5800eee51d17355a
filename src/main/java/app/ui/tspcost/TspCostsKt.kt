package app.ui.tspcost

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.format.DisplayFormatter
import app.payment.PaymentMethodRow
import app.ui2.TspIconLabel
import app.ui2.TitleBar
import com.quavatra.android.fluidhub.R
import com.quavatra.android.fluidhub.common.config.FlavorConfig
import com.quavatra.biz.api.msc.model.PaymentMethodInfo
import com.quavatra.biz.api.msc.model.Price

/**
 * Displays header and TSP specific prices.
 *
 * @param prices Prices as returned by the msc, can be empty.
 */
@Composable
fun showPrices(prices: List<Price>) {
    Spacer(modifier = Modifier.height(24.dp))
    Text(
        text = stringResource(id = R.string.tsp_prices_header),
        style = MaterialTheme.typography.subtitle1)
    Spacer(modifier = Modifier.height(6.dp))
    // One line per price, in list order.
    for (price in prices) {
        Text(
            text = DisplayFormatter.formatCurrencyAmount(price.amount, price.currency),
            fontSize = 24.sp,
            style = MaterialTheme.typography.h1)
    }
}

/**
 * Shows provided values in a column with the TSP icon on top.
 *
 * @param tspId Id of TSP. Determines icon to show.
 * @param tspTitle  Title of TSP.
 * @param costs Prices to be shown, can be empty.
 * @param paymentMethods Payment methods, can be empty.
 * @param onClick Lambda to be executed when user clicks on the button at the bottom.
 */
@Composable
fun showTspSection(tspId: String, tspTitle: String, costs: List<Price>, paymentMethods: List<PaymentMethodInfo>, onClick: () -> Unit) {
    // Mapped per TSP id and kept across recompositions; any id other than the two listed gets the
    // default icon.
    val id: Int by remember(tspId) {
        mutableStateOf(
            when(tspId) {
                "check" -> R.drawable.tsp_check
                "donkeyrepublic" -> R.drawable.tsp_donkey
                else -> R.drawable.tsp_default
            }
        )
    }
    Column(modifier = Modifier
        .fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally) {
            showTspTitle(id, tspTitle)
            Spacer(modifier = Modifier.height(12.dp))
            Text(stringResource(id = R.string.tsp_costs_header), style = MaterialTheme.typography.body2)
            // An empty list skips showPrices, which would otherwise still draw its header.
            if (costs.isNotEmpty()) {
                showPrices(costs)
            }
            // An empty list skips the payment header too.
            if (paymentMethods.isNotEmpty()) {
                showPaymentMethods(paymentMethods)
            }
            // Takes all remaining height of the full-size column, so the details label always sits
            // at the bottom.
            Spacer(modifier = Modifier.weight(1f))
            TspIconLabel(
                text = stringResource(R.string.tsp_details),
                modifier = Modifier.fillMaxWidth(),
                onClick = onClick
            )
    }
}

/**
 * Icon bar with the drawable resource, then the TSP name formatted into the title string.
 */
@Composable
fun showTspTitle(iconId: Int, tspName: String) {
    TitleBar(
        modifier = Modifier.padding(top = 16.dp),
        drawableId = iconId,
        contentScale = ContentScale.Fit
    )
    Spacer(modifier = Modifier.height(24.dp))
    Text(
        text = stringResource(R.string.tsp_title, tspName),
        fontSize = 18.sp,
        style = MaterialTheme.typography.h1
    )
}

@Composable
fun showPaymentMethods(paymentMethods: List<PaymentMethodInfo>) {
    // Read from the flavor config once and kept across recompositions.
    val categories = remember { FlavorConfig.get().billing.categories }

    Spacer(modifier = Modifier.height(24.dp))
    Text(text = stringResource(id = R.string.tsp_payment_header), style = MaterialTheme.typography.subtitle1)
    for (paymentMethod in paymentMethods) {
        PaymentMethodRow(info= paymentMethod, categories= categories)
    }
}
