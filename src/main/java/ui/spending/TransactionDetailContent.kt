/*
 * Renders TransactionScreen for one transaction. The screen gets the flavor's bizURL as
 * downLoadInvoice and a back action that calls the activity's onBackPressed.
 */
package ui.spending

import androidx.compose.runtime.Composable
import com.quavatra.android.fluidhub.common.config.FlavorConfig
import com.quavatra.android.fluidhub.ui.feature.billing.spendings.detail.transaction.SpendingPeriodTransactionDetailActivity
import com.quavatra.biz.api.msc.model.Transaction

class TransactionDetailContent(
    private val transaction: Transaction,
    private val activity: SpendingPeriodTransactionDetailActivity
) {

    @Composable
    fun Content() {
        // The trailing lambda argument is positional, so the named arguments before it must stay
        // in their parameter order.
        TransactionScreen(
            transaction = transaction,
            downLoadInvoice = FlavorConfig.get().webservice.bizURL,
            { activity.onBackPressed() }
        )
    }
}
