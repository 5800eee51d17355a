package app.ui.event

import com.quavatra.biz.api.msc.model.Spendings as Spending

// TODO Move to the "Transition" supertype
class BillingSpendings(
    val billingAccountId: String,
    val spendings: List<Spending>,
) : UiEvent()
