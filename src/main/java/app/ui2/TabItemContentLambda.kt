/*
 * Recomposes a tab item by calling ComposeComponents.LabeledTextField again with the arguments
 * captured when the instance was built, plus the composer it receives. The changed argument of
 * invoke is not used; the stored change masks are passed in its place.
 */
package app.ui2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow

class TabItemContentLambda(
    val modifier: Modifier,
    val text: String,
    val iconRes: Int?,
    val isLoading: Boolean,
    val isSelected: Boolean,
    val isEnabled: Boolean,
    val isBold: Boolean,
    val checked: Boolean?,
    val textOverflow: TextOverflow?,
    val loadingColor: Int,
    val selectedColor: Int,
    val unselectedColor: Int,
    val minWidth: Int,
    val minHeight: Int,
    val iconSpacing: Int,
    val contentAlignment: Int,
    val onClick: () -> Unit,
    val iconPadding: PaddingValues,
    val contentPadding: PaddingValues,
    val changedFlags: Int,
    val changedFlags2: Int,
    val defaultFlags: Int
) : Function2<Composer, Int, Unit> {

    // Re-runs the item with the same arguments when its scope recomposes
    override fun invoke(composer: Composer, changed: Int) {
        // The arguments are positional, so any change to the callee's parameter order must be made
        // here too. The first stored mask has its lowest bit set before updateChangedFlags. The
        // second mask goes through updateChangedFlags without that bit, and defaultFlags is passed
        // as it is.
        ComposeComponents.LabeledTextField(
            modifier,
            text,
            iconRes,
            isLoading,
            isSelected,
            isEnabled,
            isBold,
            checked,
            textOverflow,
            loadingColor,
            selectedColor,
            unselectedColor,
            minWidth,
            minHeight,
            iconSpacing,
            contentAlignment,
            onClick,
            iconPadding,
            contentPadding,
            composer,
            updateChangedFlags(changedFlags or 1),
            updateChangedFlags(changedFlags2),
            defaultFlags
        )
    }
}
