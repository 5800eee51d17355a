package app.model

/** SpendingAdapter's row state: the state the row's binding (SpendingItemBindingImpl) takes. */
typealias SpendingItem = app.spending.item.SpendingItemState
