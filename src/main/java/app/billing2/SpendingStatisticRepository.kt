/*
 * Builds a six-bar monthly spending chart for one billing account and also pages through that
 * account's full spending list. The store calls fetchRecentSpending with a SpendingStatisticKey
 * and caches the resulting SpendingStatistic under "spending_statistic". That fetch asks for six
 * entries, scales each bar against one shared maximum, and pads the chart to six bars.
 * fetchSpendings takes its account from languageTags, so accountId or id must be set before the
 * paging source loads.
 */
package app.billing2

import android.os.LocaleList
import androidx.paging.PagingSource
import app.sync.ListPagingSource
import app.auth3.AuthGateway
import app.duration.DateFormatter
import app.errors.ErrorHandler
import app.msc.service.BillingApi
import app.store3.DatabaseStore
import com.quavatra.android.fluidhub.data.db.FluidGoDatabase
import com.quavatra.android.fluidhub.data.model.SpendingBar
import com.quavatra.android.fluidhub.data.model.SpendingStatistic
import app.billing.result.SpendingStatisticKey
import com.quavatra.biz.api.msc.model.Spendings
import java.time.LocalDateTime

class SpendingStatisticRepository(
    private val dataSource: AuthGateway,
    private val mscApi: BillingApi,
    errorHandler: ErrorHandler,
    database: FluidGoDatabase,
) {

    val store = DatabaseStore(
        name = "spending_statistic",
        type = SpendingStatistic::class.java,
        database = database,
        fetcher2 = { key -> fetchRecentSpending(key as SpendingStatisticKey) },
        errorHandler = errorHandler::performErrorHandling,
    )

    /**
     * Holds the billing account identifier, not locale tags; the request language is read from
     * LocaleList on each call instead.
     */
    var languageTags = ""

    /**
     * The billing account whose spendings fetchSpendings pages through (the spending screen sets it under this
     * name, the vouchers screen as [id]; both are [languageTags]).
     */
    var accountId: String
        get() = languageTags
        set(value) {
            languageTags = value
        }

    /**
     * A second name for the same backing field, so writing either accountId or id changes what
     * fetchSpendings requests.
     */
    var id: String
        get() = languageTags
        set(value) {
            languageTags = value
        }

    /** A paging source over the spendings of [accountId], page by page (fetchSpendings). */
    fun createPagingSource(): PagingSource<Int, Spendings> = ListPagingSource(this)

    private suspend fun fetchRecentSpending(key: SpendingStatisticKey): SpendingStatistic {
        val auth = dataSource.A()
        val spendings = mscApi.getBillingAccountSpendings(
            identifier = key.accountId,
            page = 0,
            pSize = 6,
            acceptLanguage = LocaleList.getDefault().toLanguageTags(),
            authorization = auth,
        )
        val currency = spendings.billingAccount.category.currency
        // The shared scale is the largest spent or allowance value, or 0.0 when there are none;
        // for example spent 50 and 80 with allowance 100 gives max 100, bar heights 0.5 and 0.8,
        // and an allowance mark of 1.0.
        val max = maxOf(
            spendings.spendings.maxOfOrNull { it.spent } ?: 0.0,
            spendings.spendings
                .filter { it.allowance != null }
                .maxOfOrNull { it.allowance!! } ?: 0.0,
        )
        // Keeps at most the last six entries; a zero max yields 0f heights instead of dividing by
        // zero.
        val spent = spendings.spendings.takeLast(6).map {
            SpendingBar(
                it.month,
                it.year,
                if (max == 0.0) 0f else (it.spent / max).toFloat(),
                it.allowance?.let { allowance ->
                    (if (max == 0.0) 0f else (allowance / max).toFloat()).coerceAtMost(1f)
                },
                it.limitReached ?: false,
            )
        }.toMutableList()
        // Number of placeholder bars needed to reach six, where 6 means the response had no
        // entries.
        val difference = 6 - spent.size
        // No spendings at all: show the last six months as empty bars
        if (difference == 6) {
            val startingDate = LocalDateTime.now()
            (5 downTo 0).forEach {
                // Counting 5 down to 0 appends the oldest month first and ends on the current
                // month.
                val date = startingDate.minusMonths(it.toLong())
                spent.add(
                    SpendingBar(
                        date.monthValue,
                        date.year,
                        0f,
                        null,
                        false,
                    ),
                )
            }
        } else if (difference > 0) {
            // Fill up to six bars with the months preceding the last bar
            val startingDate = LocalDateTime.of(
                spent.last().year,
                spent.last().month,
                1,
                0,
                0,
            )
            (1..difference).forEach {
                // Each step goes one month further back from the first day of the last bar's
                // month; minusMonths rolls over years, so January minus one month is December of
                // the previous year.
                val date = startingDate.minusMonths(it.toLong())
                spent.add(
                    SpendingBar(
                        date.monthValue,
                        date.year,
                        0f,
                        null,
                        false,
                    ),
                )
            }
        }

        return SpendingStatistic(
            currency,
            spent,
            spendings.expenseReportFormId,
        )
    }

    /**
     * Uses the account held in languageTags and returns only the spendings list, leaving out the
     * account and currency details of the response.
     */
    suspend fun fetchSpendings(page: Int, pageSize: Int): List<Spendings> {
        val auth = dataSource.A()
        val result = mscApi.getBillingAccountSpendings(
            identifier = languageTags,
            page = page,
            pSize = pageSize,
            acceptLanguage = LocaleList.getDefault().toLanguageTags(),
            authorization = auth,
        )
        return result.spendings
    }
}
