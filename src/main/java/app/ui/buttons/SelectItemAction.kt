/*
 * Binds one item to onSelect so a no-argument click handler can select it.
 */
package app.ui.buttons

public class SelectItemAction(
  private val onSelect: (NoDelayItem) -> Unit,
  private val item: NoDelayItem,
  private val mode: Int,
) : () -> Unit {
  public override fun invoke(): Unit {
    onSelect(item)
  }
}
