package app.spending.account

import android.os.Bundle
import android.view.View

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope

import app.shared.util.SharedHelpers
import app.sync.SpendingAdapter
import ui.state.BaseViewModel
import ui.state.DeferredViewModelInitialization

import com.quavatra.android.fluidhub.R
import app.databinding2.SpendingFragmentBinding

import kotlinx.coroutines.launch

/**
 * Reads its account from the arguments, loads the account's data and feeds currency and user info
 * into the adapter and collector.
 */
class SpendingAccountFragment : ManagedFragment<SpendingFragmentBinding>() {

    private val viewModelLazy = viewModels<SpendingAccountViewModel>().also {
        deferredInitializations.add(DeferredViewModelInitialization(it) { })
    }
    val viewModel: SpendingAccountViewModel by viewModelLazy
    var selectedItem: SpendingAccountItem? = null
    var dependencies: SpendingAdapter? = null

    override fun getBaseViewModel(): BaseViewModel = viewModel
    override fun getLayoutId(): Int = R.layout.spending_fragment

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val arg = arguments?.get("arg_spending_account_item")
        selectedItem = arg
            ?.let { SharedHelpers.unwrap(it) as SpendingAccountItem? }
        // With no item argument, nothing is loaded and the provider's account id is left
        // unchanged.
        if (selectedItem != null) {
            val accountId = selectedItem!!.accountId
            viewModel.spendingProvider.accountId = accountId
            // Both loads run at the same time in viewModelScope, so they survive view recreation
            // and neither waits for the other.
            viewModel.viewModelScope.launch { viewModel.loadBillingAccount(accountId) }
            viewModel.viewModelScope.launch { viewModel.loadUserAccount() }
        }
        // Currency updates are dropped while no adapter is attached.
        viewModel.currencyAlias
            .observe(viewLifecycleOwner) { currency ->
                currency?.let { dependencies?.currency = it }
            }
        // Collection pauses below STARTED and ends with the view lifecycle.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted { loadAccounts() }
    }

}
