/*
 * Holds a billing account, a category title, a loading flag and grouped spendings, each exposed
 * read-only beside its mutable form. Grouping goes year, then month, then day, and pairs each
 * transaction with a bitmap from TransactionBitmaps. The Voucher checks read billingAccountState,
 * so the account should be stored before grouping.
 */
package app.purchase

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.favorites.TspRepository
import app.billing.result.BillingAccountProvider
import androidx.lifecycle.MutableLiveData
import com.quavatra.biz.api.msc.model.BillingAccount
import com.quavatra.biz.api.msc.model.BillingCategory
import com.quavatra.biz.api.msc.model.Currency
import com.quavatra.biz.api.msc.model.Spendings
import com.quavatra.biz.api.msc.model.UserBase

class SpendingsViewModel(
    val tspProvider: TspRepository,
    val billingAccountProvider: BillingAccountProvider
) : ServiceBase() {
    val spendingsLiveData = MutableLiveData<Any>()
    /**
     * spendingsData is the same object as spendingsLiveData, so a value posted to either reaches
     * the same observers.
     */
    val spendingsData: MutableLiveData<Any> = spendingsLiveData

    /**
     * Starts as an account of empty strings and nulls, so category.code is blank and no Voucher
     * branch applies until a loaded account is stored.
     */
    val billingAccountState = MutableStateFlow(BillingAccount("", BillingCategory("", "", "", Currency("", "", "", null), null, null, null, null), false, UserBase(null, null), 0.0, null, null, null, null, null, null, null))
    val billingAccount = billingAccountState.asStateFlow()
    val categoryTitleState = MutableStateFlow("")
    val categoryTitle = categoryTitleState.asStateFlow()
    val loadingState = MutableStateFlow(false)
    val loading = loadingState.asStateFlow()


    suspend fun groupByMonth(spendings: List<Spendings>): MonthlyTransactions {
        // groupBy keeps months in first-seen order and LinkedHashMap preserves it. A month whose
        // day map is empty is dropped, for example a voucher month whose spendings all lack an
        // allowance.
        return MonthlyTransactions(spendings.groupBy { it.month }.mapNotNull { (month, spendingsInMonth) ->
            val transactionsByDate =
                if ((billingAccountState.value).category.code != "Voucher") {
                    groupTransactionsByDate(spendingsInMonth)
                } else {
                    // voucher accounts only use spendings that carry an allowance
                    val granted =
                        spendingsInMonth.filter {
                            it.allowance != null
                        }

                    groupTransactionsByDate(granted)
                }
            if (transactionsByDate.isNotEmpty()) {
                month to transactionsByDate
            } else {
                null
            }
        }.toMap(LinkedHashMap()))
    }

    suspend fun groupTransactionsByDate(spendings: List<Spendings>): Map<TransactionDate, List<TransactionReceipt>> {
        // Transactions from all the given spendings are pooled, so two spendings on the same day
        // share one TransactionDate entry. Bitmaps load one after another in the calling
        // coroutine.
        val transactions = spendings.flatMap { it.transactions }
        return transactions.groupBy { it.date.toLocalDate() }
            .map { (date, spendingsInDay) ->
                TransactionDate(date) to spendingsInDay.map { transaction ->
                    TransactionReceipt(
                        TransactionBitmaps.loadBitmap(transaction, tspProvider),
                        transaction
                    )
                }
            }.toMap()
    }

    companion object {
        suspend fun groupByYear(vm: SpendingsViewModel, spendings: List<Spendings>): Map<Int, Any> {
            return spendings.groupBy { it.year }
                .mapValues { (_, spendingsInMonth) ->
                    vm.groupByMonth(spendingsInMonth)
                }.toMap()
        }
    }
}
