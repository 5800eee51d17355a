/*
 * Stores a weight, a subject, an enabled flag, a click handler and an extra value, and when
 * invoked with a composer passes them to one composable chosen by kind. Kind 0 passes a Modifier
 * subject and a String extra to its call. Any other kind draws SliderBar with a
 * DepartureListAppBarData subject and a Function1 extra.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui.compose

import androidx.compose.runtime.Composer
import app.availability2.DepartureListAppBarData
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import androidx.compose.ui.Modifier
import app.ui.helpers2.ComposeUtils
import androidx.compose.runtime.updateChangedFlags

class WeightedComposeContent private constructor(
    private val kind: Int,
    private val weight: Float,
    private val subject: Any?,
    private val enabled: Boolean,
    private val onClick: (() -> Unit)?,
    private val extra: Any?,
    private val changed: Int
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * Fixes kind 1: the DepartureListAppBarData goes to subject and the Function1 to extra,
     * matching the casts in the SliderBar branch.
     */
    constructor(weight: Float, subject: DepartureListAppBarData?, enabled: Boolean, onClick: (() -> Unit)?, extra: Function1<*, *>?, changed: Int) : this(
        1,
        weight,
        subject,
        enabled,
        onClick,
        extra,
        changed
    )

    /**
     * Fixes kind 0. The Modifier goes in subject and the String in extra, the types kind 0 casts
     * them back to.
     */
    constructor(subject: Modifier?, weight: Float, enabled: Boolean, onClick: (() -> Unit)?, extra: String?, changed: Int) : this(
        0,
        weight,
        subject,
        enabled,
        onClick,
        extra,
        changed
    )

    /**
     * p1 must be a Composer and p2 a Number; both branches pass the stored changed value, with its
     * lowest bit set, through updateChangedFlags.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as Composer?
        (p2 as Number).toInt()
        when (this.kind) {
            0 -> {
                android.support.v4.media.session.a_2.r(
                    subject as Modifier?,
                    weight,
                    enabled,
                    onClick,
                    extra as String?,
                    composer,
                    updateChangedFlags(changed or 1)
                )
            }
            else -> {
                // Any kind other than 0 reaches SliderBar, which receives the weight first and the
                // subject second.
                ComposeUtils.SliderBar(
                    weight,
                    subject as DepartureListAppBarData?,
                    enabled,
                    onClick,
                    extra as Function1<*, *>?,
                    composer,
                    updateChangedFlags(changed or 1)
                )
            }
        }
        // Returns Unit for both kinds.
        return Unit
    }
}
