package app.purchase

import app.availability3.AppHelpers
import app.billing2.BillingAccountRepository
import app.spending.account.SpendingAccountItem
import app.store3.Data
import app.store3.Error
import app.store3.GroupedStoreKey
import app.store3.NoValue
import app.store3.StoreResponse
import app.util.decodeBitmap
import com.quavatra.android.fluidhub.R
import com.quavatra.android.fluidhub.data.model.AttributedBillingAccount

/**
 * The load [PurchaseViewModel] starts on creation: it follows the user's billing accounts (the repository's store, as
 * the vouchers screen follows its voucher accounts) and posts one spendings page per account the user may spend with
 * (accounts waiting for confirmation are left out) to purchaseLiveData — own accounts as private, shared ones as
 * business accounts labelled with their owner and category — with productLiveData as the progress flag: on while
 * nothing is stored yet, off once the accounts or an error arrive (an error keeps the pages shown).
 */
internal suspend fun HandleFlow(viewModel: PurchaseViewModel) {
    val repository = viewModel.billingAccountProvider as BillingAccountRepository
    repository.billingAccountStore.stream(GroupedStoreKey(null, null)).collect {
        @Suppress("UNCHECKED_CAST")
        when (val response = it as StoreResponse<List<AttributedBillingAccount>>) {
            is NoValue -> viewModel.productLiveData.postValue(true)
            is Error -> viewModel.productLiveData.postValue(false)
            is Data -> {
                viewModel.productLiveData.postValue(false)
                viewModel.purchaseLiveData.postValue(
                    response.value.filter { account -> !account.confirmationPending }.map { attributed ->
                        val account = attributed.account
                        val logo = account.ownerAccount?.company?.logo?.decodeBitmap()
                        if (attributed.isPrivate) {
                            SpendingAccountItem(account.identifier, R.drawable.ic_private_provider, logo,
                                AppHelpers.resources.getString(R.string.label_private))
                        } else {
                            // A user owner is shown by name, otherwise the company's short name; no owner gives "".
                            val owner = account.ownerAccount?.let { ownerAccount ->
                                val user = ownerAccount.user
                                if (user != null) listOfNotNull(user.firstName, user.lastName).joinToString(" ")
                                else ownerAccount.company?.shortName
                            } ?: ""
                            SpendingAccountItem(account.identifier, R.drawable.ic_business_provider, logo,
                                AppHelpers.resources.getString(R.string.label_with_bracket, owner, account.category.title))
                        }
                    },
                )
            }
        }
    }
}
