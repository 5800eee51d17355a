/*
 * Captures a damage type, a selection callback and a changed mask, and replays them into one of
 * two composables when invoked with a Composer. Kind 0 calls AppUiUtils.DamageTypeField, and any
 * other kind calls damageTypeList.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.config.constants

import androidx.compose.runtime.Composer
import app.situation2.damageTypeList
import app.ui.common2.AppUiUtils
import com.quavatra.biz.api.msc.model.GreenwheelsDamageType
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.updateChangedFlags

class DamageTypeComposeLambda(private val damageType: GreenwheelsDamageType?, private val onSelect: Function1<Any?, Any?>?, private val changedFlags: Int, private val kind: Int) : Lambda<Any?>(2), (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any {
        val composer = p1 as Composer
        (p2 as Number).toInt()
        if (kind == 0) {
            // Both branches set bit 0 of the captured mask before updateChangedFlags runs, so 4
            // becomes 5.
            val composerUtilsTag = updateChangedFlags(changedFlags or 1)
            AppUiUtils.DamageTypeField(damageType, onSelect, composer, composerUtilsTag)
            return Unit
        } else {
            val composerUtilsTag = updateChangedFlags(changedFlags or 1)
            damageTypeList(damageType, onSelect, composer, composerUtilsTag)
            return Unit
        }
    }
}
