/*
 * Holds an action and a product, and when invoked calls the action with that product; both kind
 * branches do the same.
 */
package app.ui.lambda2

import com.quavatra.biz.api.msc.model.ProductBase
import kotlin.jvm.internal.Lambda

class ProductBaseActionRunnable(
		@JvmField val action: Function1<ProductBase?, Unit>,
		@JvmField val product: ProductBase,
		@JvmField val kind: Int,
) : Lambda<Unit>(0), Function0<Unit> {
		override fun invoke() {
				when (kind) {
						0 -> action(product)
						else -> action(product)
				}
		}
}
