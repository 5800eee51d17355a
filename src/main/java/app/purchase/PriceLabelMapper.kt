/*
 * Maps a value by kind. Kind 0 casts it to LabeledPrice and returns its label, and any other kind
 * only casts it to ProductSelectionViewState and returns Unit.
 */
package app.purchase

import app.auth.flow.ProductSelectionViewState
import ui.state.BaseViewModel
import com.quavatra.biz.api.msc.model.LabeledPrice
import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function1

class PriceLabelMapper(arity: Int, val kind: Int): Lambda<Any?>(arity), Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val price = p1 as LabeledPrice
                price.label
            }

            else -> {
                (p1 as BaseViewModel) as ProductSelectionViewState
                Unit
            }
        }
    }

    companion object {
        /**
         * A shared one-argument instance that always takes the label branch.
         */
        val labelGetter = PriceLabelMapper(1, 0)
    }

}
