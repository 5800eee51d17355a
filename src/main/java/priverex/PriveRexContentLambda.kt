/*
 * Composable lambda object that renders one PriveRex product in a form picked by an integer type:
 * card, details, feature list, or product description.
 */
package priverex

import androidx.compose.runtime.Composable
import app.msc.mapping2.showProductDescription
import app.ui.components.PriveRexDetails
import app.ui.features.FeatureList
import app.ui.helpers2.PriveRexCard
import com.quavatra.biz.api.msc.model.PriveRex

class PriveRexContentLambda(
    private val product: PriveRex,
    // Changed flags of the enclosing composable call
    changed: Int,
    private val type: Int
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Types 0, 1 and 2 pick fixed views; every other value, negative or larger, falls through
        // to showProductDescription.
        when (type) {
            0 -> PriveRexCard(product)
            1 -> PriveRexDetails(product)
            2 -> FeatureList(product)
            else -> showProductDescription(product)

        }

    }
}
