/*
 * Immutable state for the connection card; every field has a default, so UserConnectionStateUI()
 * is the empty state used as a fallback.
 */
package app.connection

import actionbutton.ActionButtonData

data class UserConnectionStateUI(
    val headerText: String? = null,
    val headerTextColor: Int? = null,
    val subText: String? = null,
    val callButton: ActionButtonData? = null,
    val supportHotline: String? = null,
    val showRefreshHint: Boolean = false,
    val showLoadingIndicator: Boolean = false,
    val token: String? = null,
    val logoUrl: String? = null
)
