package app.purchase

import com.quavatra.biz.api.msc.model.Transaction

/**
 * Transactions grouped under string keys. A key may map to an empty list.
 */
data class MonthlyTransactions(
    val transactions: Map<String, List<Transaction>>
)
