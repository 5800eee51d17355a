/*
 * Captures the arguments for RouteSortScreen at construction. When invoked as a composable, it
 * passes fifteen of them through, unchanged and in the same order.
 */
package app.nearby.routesort

import androidx.compose.runtime.Composable
import app.model.menu.SettingItem
import app.msc.service.WalkSpeed
import app.routesettings.screen.RouteSortScreen

class RouteSortPanelInvoker(
    private val sortOptions: List<SettingItem>,
    private val sortModes: ArrayList<SettingItem>,
    private val onItemClick: () -> Unit,
    private val onItemLongClick: () -> Unit,
    private val currentSortMode: Boolean,
    private val onDismiss: (SettingItem) -> Unit,
    private val count: Int,
    private val onConfirm: (SettingItem) -> Unit,
    private val onSelect: WalkSpeed,
    private val onAction: (WalkSpeed) -> Unit,
    private val index: Int,
    private val onFooter: (Int) -> Unit,
    private val onItemToggle: (SettingItem, Boolean) -> Unit,
    private val showHeader: Boolean,
    private val showFooter: Boolean,
    private val changedFlags: Int,
    private val changedFlagsTwo: Int,
) {
    @Composable
    operator fun invoke() {
        // The call is positional, so the stored fields must match RouteSortScreen's parameter
        // order. Swapping two of the same type, such as showHeader and showFooter or onDismiss and
        // onConfirm, would still compile but wire them wrongly.
        RouteSortScreen(
            sortOptions,
            sortModes,
            onItemClick,
            onItemLongClick,
            currentSortMode,
            onDismiss,
            count,
            onConfirm,
            onSelect,
            onAction,
            index,
            onFooter,
            onItemToggle,
            showHeader,
            showFooter,
        )
    }
}
