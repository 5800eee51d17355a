/*
 * Turns a damage type into a localized label by reading a string resource through the global
 * application context. DENT, SCRATCH, WINDOW and OTHER each map to their own resource. Any other
 * value throws LiteRuntimeException. Each call looks the string up again, and callers share the
 * single INSTANCE.
 */
package app.damage.ui

import com.quavatra.biz.api.msc.model.GreenwheelsDamageType
import app.availability3.AppContext
import app.clock.LiteRuntimeException
import strings.ResourceStrings

internal class DamageTypeLabelMapper : (GreenwheelsDamageType) -> String {

    /**
     * Because the when needs an else branch, a damage type added later with no label of its own
     * fails at runtime with an exception. It does not fall back to a default text.
     */
    override fun invoke(damageType: GreenwheelsDamageType): String =
        when (damageType) {
            GreenwheelsDamageType.DENT ->
                ResourceStrings.getString(
                    AppContext.instance,
                    2131886719,
                    "getString(...)",
                )

            GreenwheelsDamageType.SCRATCH ->
                ResourceStrings.getString(
                    AppContext.instance,
                    2131886721,
                    "getString(...)",
                )

            GreenwheelsDamageType.WINDOW ->
                ResourceStrings.getString(
                    AppContext.instance,
                    2131886722,
                    "getString(...)",
                )

            GreenwheelsDamageType.OTHER ->
                ResourceStrings.getString(
                    AppContext.instance,
                    2131886720,
                    "getString(...)",
                )

            else -> throw LiteRuntimeException(false)
        }

    companion object {

        val INSTANCE: DamageTypeLabelMapper = DamageTypeLabelMapper()
    }
}
