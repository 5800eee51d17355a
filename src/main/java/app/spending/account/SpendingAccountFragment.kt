/*
 * Shows one account's spendings page. onViewCreated reads the selected item from the arguments,
 * points the statistic repository at its id and starts the billing-account and user-account loads.
 * The first currency they produce calls showSpendings, which builds the adapter and starts the
 * statistic stream and the paging collection; later currencies only update the adapter. The page
 * icon and title come from loadAccounts, collected while the view is started.
 */
package app.spending.account

import android.os.Bundle
import android.view.View

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager

import app.journey.list.JourneyItemDecoration
import app.shared.util.SharedHelpers
import app.sync.SpendingAdapter
import app.ui.event.BillingSpendings
import ui.state.BaseViewModel
import ui.state.DeferredViewModelInitialization

import com.quavatra.android.fluidhub.R
import app.databinding2.SpendingFragmentBinding
import com.quavatra.biz.api.msc.model.Currency
import com.quavatra.biz.api.msc.model.Spendings

import kotlinx.coroutines.launch

class SpendingAccountFragment : ManagedFragment<SpendingFragmentBinding>() {

    /**
     * The same lazy is registered with deferredInitializations, with an empty block, and backs the
     * viewModel delegate.
     */
    private val viewModelLazy = viewModels<SpendingAccountViewModel>().also {
        deferredInitializations.add(DeferredViewModelInitialization(it) { })
    }
    val viewModel: SpendingAccountViewModel by viewModelLazy
    /**
     * Null when the argument is missing; then no loads start and item clicks are ignored.
     */
    var selectedItem: SpendingAccountItem? = null
    /**
     * Null until the first currency arrives; loadAccount drops pages meanwhile, and the currency
     * observer uses it to tell the first currency from later ones.
     */
    var dependencies: SpendingAdapter? = null

    override fun getBaseViewModel(): BaseViewModel = viewModel
    override fun getLayoutId(): Int = R.layout.spending_fragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val arg = arguments?.get("arg_spending_account_item")
        selectedItem = arg
            ?.let { SharedHelpers.unwrap(it) as SpendingAccountItem? }
        if (selectedItem != null) {
            // Set before any load, since refreshAccount builds its key from
            // spendingProvider.accountId.
            val accountId = selectedItem!!.accountId
            viewModel.spendingProvider.accountId = accountId
            viewModel.viewModelScope.launch { viewModel.loadBillingAccount(accountId) }
            viewModel.viewModelScope.launch { viewModel.loadUserAccount() }
        }
        // The first currency sets up the spendings list; later ones update the adapter's currency.
        viewModel.currencyAlias
            .observe(viewLifecycleOwner) { currency ->
                currency?.let {
                    val adapter = dependencies
                    if (adapter != null) adapter.currency = it else showSpendings(it)
                }
            }
        // launchWhenStarted suspends collection while the view is stopped and cancels it with the
        // view lifecycle.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted { loadAccounts() }
    }

    /**
     * The account's spendings list in [currency], its statistic (the chart) loaded for the selected account and its
     * spending periods paged into the list (the work of DispatchingCallback's kind 17).
     */
    private fun showSpendings(currency: Currency) {
        val adapter = SpendingAdapter(currency, ::onSpendingItemClick)
        dependencies = adapter
        binding.list.layoutManager = LinearLayoutManager(binding.list.context)
        binding.list.adapter = adapter
        binding.list.addItemDecoration(JourneyItemDecoration(binding.list.context))
        if (selectedItem != null) {
            // Runs in viewModelScope, so the statistic stream outlives the view, unlike the paging
            // below.
            viewModel.viewModelScope.launch { viewModel.refreshAccount() }
        }
        viewLifecycleOwner.lifecycleScope.launch { observeSpending() }
    }

    /** Opens the details of one spending period of the page's account. */
    fun onSpendingItemClick(spendings: Spendings) {
        val accountId = selectedItem?.accountId ?: return
        viewModel.postNavigation(BillingSpendings(accountId, listOf(spendings)))
    }

}
