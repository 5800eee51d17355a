package app.ui.event

import com.quavatra.biz.api.msc.model.Transaction

// TODO Move to the "Transition" supertype
class ShowTransaction(
    val transaction: Transaction,
) : UiEvent()
