/*
 * Holds one account menu entry: its label, icon resource and click action.
 */
package app.license

data class AccountOption(val label: String, val iconRes: Int, val onClick: () -> Unit)
