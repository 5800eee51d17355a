/*
 * Writes a text value and a boolean flag into an Accumulator, in one of three sections picked by
 * variant. Each write passes a section handler and a field adapter to i.p and uses the result as
 * the key for Accumulator.set.
 */
package app.ridesharing2

import app.adapter.MultiTypeHandler
import app.adapter.TaggedAdapter
import app.dispatch7.DispatchAdapter
import app.fragment4.IdentityMapper
import app.fragment4.LoadedStateUpdater
import app.fragment4.StateSelector
import app.state.reduce.Accumulator

internal class ApplyTextAndFlag(
    private val text: String,
    private val flag: Boolean,
    private val variant: Int,
) : (Accumulator) -> Unit {

    // Writes the text and the flag into the section chosen by variant.
    override fun invoke(p1: Accumulator) {
        // Variants 0 and 1 target the primary and secondary sections, and 2 or any other value,
        // negatives included, takes the else branch.
        when (variant) {
            0 -> {
                val section = MultiTypeHandler(20, RideSharingStateGetters.PRIMARY_SECTION, PrimarySectionSetter.INSTANCE)
                p1.set(com.google.firebase.components.i.p(section, TaggedAdapter(21, RideSharingStateGetters.PRIMARY_TEXT, RideSharingStateSetters.PRIMARY_TEXT)), text)
                // Here and in branch 1 the flag is stored inverted, so flag = true writes false.
                p1.set(com.google.firebase.components.i.p(section, DispatchAdapter(20, RideSharingStateGetters.PRIMARY_FLAG, RideSharingStateSetters.PRIMARY_FLAG)), !flag)
            }

            1 -> {
                val section = MultiTypeHandler(20, RideSharingStateGetters.SECONDARY_SECTION, SecondarySectionSetter.INSTANCE)
                p1.set(com.google.firebase.components.i.p(section, TaggedAdapter(21, RideSharingStateGetters.SECONDARY_TEXT, RideSharingStateSetters.SECONDARY_TEXT)), text)
                p1.set(com.google.firebase.components.i.p(section, DispatchAdapter(20, RideSharingStateGetters.SECONDARY_FLAG, RideSharingStateSetters.SECONDARY_FLAG)), !flag)
            }

            else -> {
                val section = MultiTypeHandler(20, StateSelector.SECTION, IdentityMapper.INSTANCE)
                p1.set(com.google.firebase.components.i.p(section, DispatchAdapter(20, StateSelector.TEXT, LoadedStateUpdater.TEXT)), text)
                // Unlike branches 0 and 1, this branch stores the flag as given rather than
                // inverted.
                p1.set(com.google.firebase.components.i.p(section, DispatchAdapter(20, StateSelector.FLAG, LoadedStateUpdater.FLAG)), flag)
            }
        }
    }

}
