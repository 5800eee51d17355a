package app.ui.event

// TODO Move to the "Transition" supertype
class BillingSpendings(
    val billingAccountId: String,
    val spendings: List<Spending>,
) : UiEvent()
