/*
 * A shared callback that accepts a product and ignores it, for callers needing a no-op.
 */
package app.ui.lambda2

import com.quavatra.biz.api.msc.model.ProductBase
import kotlin.jvm.internal.Lambda

object ProductBaseIgnoreLambda : Lambda<Unit>(1), Function1<ProductBase, Unit> {
		override fun invoke(it: ProductBase) {
				// Do nothing
		}
}
