package app.spending.account

import app.account4.StateCollector

suspend fun SpendingAccountFragment.loadAccounts() {
    // A shared flow never completes, so this suspends until cancelled.
    viewModel.userInfoFlow.collect(StateCollector(this, 5))
}
