/*
 * Supplies eight shared two-argument functions chosen by index. Indexes 0 to 3 emit a heading Text
 * from string resources using the composer in p1. Indexes 4 to 7 return the result of copy on an
 * ActiveState or SendingState, with data or isPersonalDetailsCardExpanded set to p2. The
 * constructor is private, and the companion creates one instance per index.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.feedback
import androidx.compose.material.LocalTypography
import androidx.compose.material.Text
import androidx.compose.material.Typography
import com.quavatra.android.fluidhub.R

import androidx.compose.runtime.Composer
import app.feedback2.FeedbackContent
import app.compose.util.TransitUiKt

internal class FormLambda private constructor(private val index: Int) : Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? =
        when (index) {
            0 -> {
                val composer = p1 as Composer
                // The Text is emitted unless p2 and 11 equals 2 and G() returns true, in which
                // case V() runs instead. Example: p2 = 2 with G() true takes V(), while p2 = 3
                // gives 3 and 11 = 3, so the Text is emitted.
                if ((p2 as Int and 11) != 2 || !(composer as B0.t_2).G()) {
                    Text(
                        com.google.firebase.components.i.K(R.string.feedback_form_heading, composer),
                        null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        TransitUiKt.themedTextStyle(((composer as B0.t_2).l(LocalTypography) as Typography).i),
                        composer, 0, 0, 65534
                    )
                } else {
                    (composer as B0.t_2).V()
                }
                Unit
            }

            // Emits exactly what index 0 emits, and index 3 likewise repeats index 2.
            1 -> {
                val composer = p1 as Composer
                if ((p2 as Int and 11) != 2 || !(composer as B0.t_2).G()) {
                    Text(
                        com.google.firebase.components.i.K(R.string.feedback_form_heading, composer),
                        null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        TransitUiKt.themedTextStyle(((composer as B0.t_2).l(LocalTypography) as Typography).i),
                        composer, 0, 0, 65534
                    )
                } else {
                    (composer as B0.t_2).V()
                }
                Unit
            }

            2 -> {
                val composer = p1 as Composer
                if ((p2 as Int and 11) != 2 || !(composer as B0.t_2).G()) {
                    // Both strings are fetched first and combined by A4.k_2.A before Text receives
                    // the result.
                    Text(
                        A4.k_2.A(
                            com.google.firebase.components.i.K(R.string.feedback_form_contact_heading, composer),
                            com.google.firebase.components.i.K(R.string.gdpr_section, composer)
                        ),
                        null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        TransitUiKt.themedTextStyle(((composer as B0.t_2).l(LocalTypography) as Typography).i),
                        composer, 0, 0, 65534
                    )
                } else {
                    (composer as B0.t_2).V()
                }
                Unit
            }

            3 -> {
                val composer = p1 as Composer
                if ((p2 as Int and 11) != 2 || !(composer as B0.t_2).G()) {
                    Text(
                        A4.k_2.A(
                            com.google.firebase.components.i.K(R.string.feedback_form_contact_heading, composer),
                            com.google.firebase.components.i.K(R.string.gdpr_section, composer)
                        ),
                        null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        TransitUiKt.themedTextStyle(((composer as B0.t_2).l(LocalTypography) as Typography).i),
                        composer, 0, 0, 65534
                    )
                } else {
                    (composer as B0.t_2).V()
                }
                Unit
            }

            // p1 must be an ActiveState and p2 a FeedbackContent, or the casts throw
            // ClassCastException.
            4 -> (p1 as ActiveState).copy(data = p2 as FeedbackContent)

            5 -> (p1 as ActiveState).copy(isPersonalDetailsCardExpanded = p2 as Boolean)

            6 -> (p1 as SendingState).copy(data = p2 as FeedbackContent)

            else -> (p1 as SendingState).copy(isPersonalDetailsCardExpanded = p2 as Boolean)
        }

    /**
     * SendingFlagSetter, index 7, reaches the else branch, which needs a SendingState in p1 and a
     * Boolean in p2.
     */
    companion object {
        val HeadingTextOne = FormLambda(0)
        val HeadingTextTwo = FormLambda(1)
        val HeadingTextThree = FormLambda(2)
        val HeadingTextFour = FormLambda(3)
        val ActiveStateSetter = FormLambda(4)
        val ActiveFlagSetter = FormLambda(5)
        val SendingStateSetter = FormLambda(6)
        val SendingFlagSetter = FormLambda(7)
    }
}
