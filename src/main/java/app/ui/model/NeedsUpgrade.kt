/*
 * Version status carrying the URL to follow when an upgrade is needed.
 */
package app.ui.model

data class NeedsUpgrade(val upgradeUrl: String) : VersionStatus
