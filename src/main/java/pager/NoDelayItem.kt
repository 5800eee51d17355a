package pager

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.spending.account.SpendingAccountFragment
import app.spending.account.SpendingAccountItem

/**
 * The spendings screen's pager adapter: one [SpendingAccountFragment] page per billing account the user may spend
 * with ([items], as PurchaseViewModel.purchaseLiveData posts them), the account handed in as the fragment's
 * "arg_spending_account_item" argument.
 */
class NoDelayItem(activity: FragmentActivity) : FragmentStateAdapter(activity) {

    var items: ArrayList<SpendingAccountItem> = arrayListOf()

    /** Shows the pages of [spendings] (the list of SpendingAccountItem the view model posted) in place of the old ones. */
    fun setSpendings(spendings: Any?) {
        items = ArrayList((spendings as? List<*>).orEmpty().filterIsInstance<SpendingAccountItem>())
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun createFragment(position: Int): Fragment =
        SpendingAccountFragment().apply { arguments = bundleOf("arg_spending_account_item" to items[position]) }
}
