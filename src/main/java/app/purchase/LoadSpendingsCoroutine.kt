/*
 * Loads a billing account by id into the view model. When a spendings list is given, it sets the
 * category title and posts the spendings grouped by year, and in every case it clears the loading
 * flag at the end.
 */
package app.purchase

import app.common.formatSpendingsMonth
import com.quavatra.biz.api.msc.model.Spendings

/** Loads the billing account [spendingsPresentation] and groups [spendings] (the cached period list) for the screen. */
@Suppress("UNCHECKED_CAST")
suspend fun SpendingsViewModel.load(spendingsPresentation: String, spendings: List<*>?) =
    loadSpendings(this, spendingsPresentation, spendings as List<Spendings>?)

/**
 * A null account keeps the previous billingAccountState value, so the Voucher check may read the
 * initial blank account. A null list skips the title and the post.
 */
private suspend fun loadSpendings(vm: SpendingsViewModel, billingAccountId: String, spendings: List<Spendings>?) {
        val billingAccount = vm.billingAccountProvider.getBillingAccount(billingAccountId)
        if (billingAccount != null) {
            vm.billingAccountState.value = billingAccount
        }

        if (spendings != null) {
            // Voucher accounts show the category title, and others show the first period's
            // formatted month. An empty list leaves the title unchanged.
            if ((vm.billingAccountState.value).category.code == "Voucher") {
                vm.categoryTitleState.value = (vm.billingAccountState.value).category.title
            } else {
                spendings.firstOrNull()?.let { firstEditable ->
                    vm.categoryTitleState.value = firstEditable.formatSpendingsMonth()
                }
            }

            val liveData = vm.spendingsLiveData
            liveData.postValue(SpendingsViewModel.groupByYear(vm, spendings))
        }

        vm.loadingState.value = false
    }
