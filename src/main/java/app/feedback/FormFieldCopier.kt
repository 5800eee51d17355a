/*
 * Passes formData to the Accumulator's set, together with what i.p builds from a mapper and an
 * adapter. Kinds 0, 2, 4, 6 and 8 pick the ActiveState pair. Every other kind, including 1, 10 or
 * a negative number, picks the SendingState pair.
 */
package app.feedback

import app.adapter.MultiTypeHandler
import app.dispatch7.DispatchAdapter
import app.feedback2.FeedbackContent
import app.state.reduce.Accumulator
import com.google.firebase.components.i

/**
 * Sets [formData] as the content of the view state: of the active state for even [kind]s,
 * of the sending state otherwise.
 */
internal class FormFieldCopier(
    private val formData: FeedbackContent,
    private val kind: Int,
) : (Accumulator) -> Unit {
    override fun invoke(builder: Accumulator) {
        when (kind) {
            // Both branches pass the same number 20 and differ only in which ViewStateMapper and
            // ViewStateSetter they pair.
            0, 2, 4, 6, 8 ->
                builder.set(
                    i.p(
                        MultiTypeHandler(20, ViewStateMapper.activeViewStateMapper, IdentityMapper),
                        DispatchAdapter(20, ViewStateMapper.activeData, ViewStateSetter.activeData),
                    ),
                    formData,
                )
            else ->
                builder.set(
                    i.p(
                        MultiTypeHandler(20, ViewStateMapper.sendingViewStateMapper, IdentityReference),
                        DispatchAdapter(20, ViewStateMapper.sendingData, ViewStateSetter.sendingData),
                    ),
                    formData,
                )
        }
    }
}
