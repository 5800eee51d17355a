/*
 * Holds the arguments of a ScreenContent call and replays them, in the same order, when invoked as
 * a composable.
 */
package app.ui.buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.geo.RouteSearchEndpoint
import app.ui.screen.ScreenContent

public class LayoutContent(
  private val modifier: Modifier,
  private val firstItem: RouteSearchEndpoint,
  private val firstWeight: Float,
  private val secondItem: RouteSearchEndpoint,
  private val secondWeight: Float,
  private val onFirstClick: () -> Unit,
  private val onFirstChange: (Any) -> Unit,
  private val onSecondChange: (Any) -> Unit,
  private val valueRenderer: (Any, Any) -> Unit,
  private val onDismiss: () -> Unit,
  private val onConfirm: () -> Unit,
  private val firstOptions: List<Any>,
  private val secondOptions: List<Any>,
  private val onSelect: (NoDelayItem) -> Unit,
  private val onAction: () -> Unit,
  private val changed: Int,
  private val changedMask: Int,
) {
  @Composable
  public operator fun invoke() {
    // Several parameters share a type: onFirstClick, onDismiss, onConfirm and onAction are all ()
    // -> Unit, and onFirstChange and onSecondChange both take Any. Reordering here would still
    // compile but would wire the wrong handlers.
    ScreenContent(this.modifier, this.firstItem, this.firstWeight, this.secondItem, this.secondWeight, this.onFirstClick, this.onFirstChange, this.onSecondChange, this.valueRenderer, this.onDismiss, this.onConfirm, this.firstOptions, this.secondOptions, this.onSelect, this.onAction)
  }
}
