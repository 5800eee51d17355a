/*
 * Holds the spendings page's state: the repositories the extension coroutines use, LiveData for
 * the current statistic, the loading flag and the currency, and a shared flow carrying an account
 * id with profile image bytes. The coroutines write these fields; the fragment reads
 * currencyAlias, a read-only view of currencyLiveData, and collects userInfoFlow.
 */
package app.spending.account

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.billing.result.BillingAccountProvider
import app.billing.result.UserProvider
import app.billing2.SpendingStatisticRepository
import app.errors.ErrorHandler
import com.quavatra.android.fluidhub.data.model.SpendingStatistic
import com.quavatra.biz.api.msc.model.Currency
import ui.state.BaseViewModel

import com.quavatra.android.fluidhub.data.db.FluidGoDatabase

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class SpendingAccountViewModel(
    fluidGoDatabase: FluidGoDatabase,
    errorHandler: ErrorHandler,
    val spendingProvider: SpendingStatisticRepository,
    val billingAccountProvider: BillingAccountProvider,
    val userProvider: UserProvider
) : BaseViewModel() {
    var accountId: String? = null
    val accountsLiveData = MutableLiveData<List<SpendingStatistic>>()
    val accountLiveData = MutableLiveData<SpendingStatistic?>()
    val loadingLiveData = MutableLiveData(false)
    val refreshingLiveData = MutableLiveData(false)
    val currencyLiveData = MutableLiveData<Currency?>()
    val currencyAlias: LiveData<Currency?> = currencyLiveData
    /**
     * Created with no replay or buffer, so an emission reaches only collectors present at that
     * moment and is lost when none are collecting.
     */
    val userInfoChannel = MutableSharedFlow<Pair<String?,ByteArray?>>()
    val userInfoFlow = userInfoChannel.asSharedFlow()
}
