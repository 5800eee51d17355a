/*
 * Restartable content that re-renders AppUiHelpers.ProductTypeActions. It uses a captured product
 * type, three state flags, three callbacks and change flags fixed when the lambda was built.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.msc.mapping2

import androidx.compose.runtime.Composer
import com.quavatra.biz.api.msc.model.ProductType
import app.location2.AppUiHelpers
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.updateChangedFlags

class ProductActionsLambda(
    val productType: ProductType,
    val isSelected: Boolean,
    val isExpanded: Boolean,
    val isHighlighted: Boolean,
    val onClick: () -> Unit,
    val onLongClick: () -> Unit,
    val onDismiss: () -> Unit,
    val changedFlags: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    
    override fun invoke(composer: Composer, priority: Int) {
        // The priority argument is ignored. The captured flags, with their lowest bit set, go
        // through updateChangedFlags before the call.
        val updatedFlags = updateChangedFlags(changedFlags or 1)
        AppUiHelpers.ProductTypeActions(
            productType = productType, 
            isSelected = isSelected, 
            isExpanded = isExpanded,
            isHighlighted = isHighlighted, 
            onClick = onClick, 
            onLongClick = onLongClick, 
            onDismiss = onDismiss, 
            composer, 
            updatedFlags
        )
    }
}
