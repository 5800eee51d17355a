/*
 * Pairs display text with an icon resource as an info row.
 */
package app.ui.item

data class TextIconItem(
    val text: String,
    val iconRes: Int,
) : InfoRowItem() {

    override fun toString(): String = "Item(text=$text, iconRes=$iconRes)"
}
