package app.voucher

import app.billing.result.BillingAccountProvider
import app.billing2.SpendingStatisticRepository
import com.quavatra.biz.api.msc.model.Spendings
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import ui.state.BaseViewModel

/**
 * ViewModel holding the data sources of the vouchers screens.
 *
 * @param billingAccountProvider provider of the billing accounts
 * @param spendingProvider provider of the spendings
 */
class VouchersViewModel(
    val billingAccountProvider: BillingAccountProvider,
    val spendingProvider: SpendingStatisticRepository,
) : BaseViewModel() {

    /**
     * The initial value is GalsaLiaState.Initial. state exposes this same flow typed
     * read-only. As a StateFlow, new collectors get the latest value, and an equal consecutive
     * value is not re-emitted.
     */
    val mutableState = MutableStateFlow<GalsaLiaState>(GalsaLiaState.Initial)

    /**
     * Current state of the vouchers screen.
     */
    val state: StateFlow<GalsaLiaState> = mutableState

    /**
     * Events carrying a billing account id with its spendings.
     */
    val events = MutableSharedFlow<Pair<String, List<Spendings>>>()

    /**
     * Read-only view of [events].
     */
    val eventsFlow: SharedFlow<Pair<String, List<Spendings>>> = events.asSharedFlow()

}
