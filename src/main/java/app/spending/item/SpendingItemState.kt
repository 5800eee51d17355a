package app.spending.item

/**
 * One row of a spending account's list (layout view_spending_period_list_item, bound by SpendingItemBindingImpl;
 * built by SpendingAdapter as app.model.SpendingItem): the period's label ([date], e.g. "March 2025"), the amount
 * spent, the amount over the allowance ([title], shown only when there is one), the allowance ([subtitle], likewise)
 * and whether the limit-reached chip shows. Fields, because the binding reads them as such.
 */
data class SpendingItemState(
    @JvmField val date: String,
    @JvmField val amount: String,
    @JvmField val title: String?,
    @JvmField val subtitle: String?,
    @JvmField val showChip: Boolean,
)
