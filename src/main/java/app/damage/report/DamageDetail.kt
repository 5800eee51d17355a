/*
 * State carrying a list of damage reports and an optional token.
 */
package app.damage.report

internal data class DamageDetail(val damageReports: List<Any>, val token: String?) : DamageState()
