/*
 * Captures every argument of one of two composables, plus two changed masks, so that the call can
 * be repeated with a new Composer. Kind 0 is built by the constructor whose parameters start with
 * booleans and replays AppUiUtils.DamageCard. Kind 1 is built by the constructor whose parameters
 * start with users and replays renderUserForm. Both public constructors store their arguments in
 * the same loosely typed private fields, and invoke casts them back to the types the target
 * expects.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.config.constants

import androidx.compose.runtime.Composer
import app.profile.renderUserForm
import app.ui.common2.AppUiUtils
import app.ui.model.LoadedProductListState
import com.quavatra.biz.api.msc.model.GreenwheelsDamageType
import com.quavatra.biz.api.msc.model.MetaModel
import com.quavatra.biz.api.msc.model.User
import java.io.Serializable
import kotlin.jvm.internal.Lambda
import state.InputState
import androidx.compose.runtime.updateChangedFlags

/**
 * This private constructor is reached through the two public ones, which fix kind. Its fields are
 * typed Any? or Function<*> so that one set of fields can serve both argument layouts.
 */
class UserComposeLambda private constructor(
    private val const0: Serializable?,
    private val const2: Any?,
    private val const1: Any?,
    private val const0Int: Boolean,
    private val const1String: String?,
    private val func2: Function<*>?,
    private val func0: Function1<Any?, Any?>?,
    private val func3: Function1<Any?, Any?>?,
    private val func2Alt: Function<*>?,
    private val const1Int: Boolean,
    private val const3: Any?,
    private val changedFlags: Int,
    private val changedFlagsAlt: Int,
    private val kind: Int
) : Lambda<Any?>(2), (Any?, Any?) -> Any? {
    constructor(
        const0: User?, const2: User?, const1: MetaModel?, const0Int: Boolean, const1String: String?,
        func2: Function2<Any?, Any?, Any?>?, func0: Function1<Any?, Any?>?, func3: Function1<Any?, Any?>?,
        func2Alt: Function2<Any?, Any?, Any?>?, const1Int: Boolean, const3: InputState?, changedFlags: Int, changedFlagsAlt: Int
    ) : this(const0, const2, const1, const0Int, const1String, func2, func0, func3, func2Alt, const1Int, const3, changedFlags, changedFlagsAlt, 1)

    /**
     * The constructor reorders its arguments into the shared fields. For DamageCard, const2 and
     * const1 hold the two leading callbacks, and func2 and func2Alt hold the two trailing ones, so
     * invoke must read them back in the same positions.
     */
    constructor(
        const0Int: Boolean, const1Int: Boolean, const0: GreenwheelsDamageType?, const2: Function0<Any?>?, const1: Function0<Any?>?,
        func0: Function1<Any?, Any?>?, const1String: String?, func3: Function1<Any?, Any?>?, func2: Function0<Any?>?,
        func2Alt: Function0<Any?>?, const3: LoadedProductListState?, changedFlags: Int, changedFlagsAlt: Int
    ) : this(const0, const2, const1, const0Int, const1String, func2, func0, func3, func2Alt, const1Int, const3, changedFlags, changedFlagsAlt, 0)

    override fun invoke(p1: Any?, p2: Any?): Any {
        val composer = p1 as Composer
        (p2 as Number).toInt()
        when (kind) {
            0 -> {
                val utilsChanged = updateChangedFlags(changedFlags or 1)
                // Only the first mask gets bit 0 set, and the second goes to updateChangedFlags as
                // captured. For example, masks of 6 and 6 become 7 and 6 before adjustment.
                val utilsChangedAlt = updateChangedFlags(changedFlagsAlt)
                AppUiUtils.DamageCard(
                    const0Int, const1Int, const0 as GreenwheelsDamageType?, const2 as Function0<Any?>?, const1 as Function0<Any?>?,
                    func0, const1String, func3, func2 as Function0<Any?>?, func2Alt as Function0<Any?>?,
                    const3 as LoadedProductListState?, composer, utilsChanged, utilsChangedAlt
                )
                return Unit
            }
            else -> {
                val utilsChanged = updateChangedFlags(changedFlags or 1)
                val utilsChangedAlt = updateChangedFlags(changedFlagsAlt)
                // These casts undo the widening done by the user-form constructor, and they hold
                // because kind 1 is set only by that constructor.
                renderUserForm(
                    const0 as User?, const2 as User?, const1 as MetaModel?, const0Int, const1String,
                    func2 as Function2<Any?, Any?, Any?>?, func0, func3, func2Alt as Function2<Any?, Any?, Any?>?,
                    const1Int, const3 as InputState?, composer, utilsChanged, utilsChangedAlt
                )
                return Unit
            }
        }
    }
}
