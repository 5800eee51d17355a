package app.spending.account

import androidx.core.content.ContextCompat
import app.util.decodeBitmap

suspend fun SpendingAccountFragment.loadAccounts() {
    // A shared flow never completes, so this suspends until cancelled.
    // Each (account id, icon bytes) shows the page's icon and title (the work of StateCollector's kind 5).
    viewModel.userInfoFlow.collect { (accountId, bytes) ->
        val item = selectedItem
        // Bytes for another account are ignored; then the item's bitmap, then its drawable resource.
        val fresh = if (accountId == item?.accountId) bytes else null
        when {
            fresh != null -> binding.icon.setImageBitmap(fresh.decodeBitmap())
            item?.iconBitmap != null -> binding.icon.setImageBitmap(item.iconBitmap)
            item?.iconRes != null -> binding.icon.setImageDrawable(ContextCompat.getDrawable(requireContext(), item.iconRes))
        }
        // Without an item the previous title stays.
        item?.title?.let { binding.title.text = it }
    }
}
