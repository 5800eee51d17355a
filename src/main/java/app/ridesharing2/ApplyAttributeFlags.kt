/*
 * Writes one or two boolean values into an Accumulator, with the target picked by an integer id
 * given at construction. Each branch builds a section handler from a getter and a setter and
 * passes it, with a flag adapter, to i.p. It then uses the result as the key for Accumulator.set.
 * Some branches store enabled as given and others store its negation, so the same input can switch
 * one field on and another off. Nothing is written until a caller invokes the instance with an
 * Accumulator.
 */
package app.ridesharing2

import app.adapter.MultiTypeHandler
import app.dispatch7.DispatchAdapter
import app.state.reduce.Accumulator
import app.ui.handlers.ConnectionStateMappers
import app.ui.handlers.IdentityFunction
import app.ui.handlers.ConsentUpdater
import app.auth.flow.StateMapper
import app.auth.flow.ActiveIdentityFunction
import app.auth.flow.StateUpdater
import app.auth.flow.SignUpErrorIdentityFunction
import app.feedback.ViewStateMapper
import app.feedback.IdentityMapper as FeedbackIdentityMapper
import app.feedback.IdentityReference
import app.feedback.FormLambda
import app.booking.ui2.ActiveRideAccessor
import app.booking.ui2.ActiveRideIdentityFunction
import app.booking.ui2.ActiveRideUpdater
import app.ridesharing.edit.ViewStateSelector
import app.ridesharing.edit.ViewStateUpdater
import app.ridesharing.edit.IdentityFunction as EditIdentityFunction
import app.state3.StateFieldAccessors
import app.state3.StateFieldSetters
import app.state3.EnterEmailIdentityFunction

/**
 * galleryId only picks the branch, while enabled is the value written, either directly or inverted
 * depending on that branch.
 */
internal class ApplyAttributeFlags(private val galleryId: Int, private val enabled: Boolean) : (Accumulator) -> Unit{

    override fun invoke(p1: Accumulator) {
        // Ids 0 through 13 have their own branches, and 14 or any other value, negative ones too,
        // falls to the else branch.
        when (galleryId) {
            0 -> {
                val section = MultiTypeHandler(20, RideSharingStateGetters.PRIMARY_SECTION, PrimarySectionSetter.INSTANCE)
                // Stores the negation, so enabled = true writes false into the primary flag and
                // enabled = false writes true.
                p1.set(com.google.firebase.components.i.p(section, DispatchAdapter(20, RideSharingStateGetters.PRIMARY_FLAG, RideSharingStateSetters.PRIMARY_FLAG)), !enabled)
            }

            1 -> {
                val section = MultiTypeHandler(20, RideSharingStateGetters.SECONDARY_SECTION, SecondarySectionSetter.INSTANCE)
                // Same inversion as branch 0, applied to the secondary section and its flag.
                p1.set(com.google.firebase.components.i.p(section, DispatchAdapter(20, RideSharingStateGetters.SECONDARY_FLAG, RideSharingStateSetters.SECONDARY_FLAG)), !enabled)
            }

            2 -> {
                val section = MultiTypeHandler(20, ConnectionStateMappers.SECTION, IdentityFunction.INSTANCE)
                // The first flag takes enabled as given, but the write below sets the second flag
                // to false for either input.
                p1.set(com.google.firebase.components.i.p(section, DispatchAdapter(20, ConnectionStateMappers.FIRST_FLAG, ConsentUpdater.FIRST_FLAG)), enabled)
                val secondSection = MultiTypeHandler(20, ConnectionStateMappers.SECTION, IdentityFunction.INSTANCE)
                p1.set(com.google.firebase.components.i.p(secondSection, DispatchAdapter(20, ConnectionStateMappers.SECOND_FLAG, ConsentUpdater.SECOND_FLAG)), false)
            }

            // Same two writes as branch 2, so ids 2 and 3 give the same result.
            3 -> {
                val section = MultiTypeHandler(20, ConnectionStateMappers.SECTION, IdentityFunction.INSTANCE)
                p1.set(com.google.firebase.components.i.p(section, DispatchAdapter(20, ConnectionStateMappers.FIRST_FLAG, ConsentUpdater.FIRST_FLAG)), enabled)
                val secondSection = MultiTypeHandler(20, ConnectionStateMappers.SECTION, IdentityFunction.INSTANCE)
                p1.set(com.google.firebase.components.i.p(secondSection, DispatchAdapter(20, ConnectionStateMappers.SECOND_FLAG, ConsentUpdater.SECOND_FLAG)), false)
            }

            // Only the first flag is written here, and the second flag is not touched by this
            // branch.
            4 -> {
                val section = MultiTypeHandler(20, ConnectionStateMappers.SECTION, IdentityFunction.INSTANCE)
                p1.set(com.google.firebase.components.i.p(section, DispatchAdapter(20, ConnectionStateMappers.FIRST_FLAG, ConsentUpdater.FIRST_FLAG)), enabled)
            }

            // Branches 5, 6 and 7 each store enabled unchanged, each in a different section.
            5 -> {
                val section = MultiTypeHandler(20, StateFieldAccessors.SECTION, EnterEmailIdentityFunction.INSTANCE)
                p1.set(com.google.firebase.components.i.p(section, DispatchAdapter(20, StateFieldAccessors.FLAG, StateFieldSetters.FLAG)), enabled)
            }

            6 -> {
                val section = MultiTypeHandler(20, ViewStateMapper.FIRST_SECTION, FeedbackIdentityMapper.INSTANCE)
                p1.set(com.google.firebase.components.i.p(section, DispatchAdapter(20, ViewStateMapper.FIRST_FLAG, FormLambda.FIRST_FLAG)), enabled)
            }

            7 -> {
                val section = MultiTypeHandler(20, ViewStateMapper.SECOND_SECTION, IdentityReference.INSTANCE)
                p1.set(com.google.firebase.components.i.p(section, DispatchAdapter(20, ViewStateMapper.SECOND_FLAG, FormLambda.SECOND_FLAG)), enabled)
            }

            8 -> {
                val section = MultiTypeHandler(20, StateMapper.FIRST_SECTION, ActiveIdentityFunction.INSTANCE)
                // Inverted like branches 0 and 1: for galleryId 8 with enabled = true, the first
                // StateMapper flag is set to false.
                p1.set(com.google.firebase.components.i.p(section, DispatchAdapter(20, StateMapper.FIRST_FLAG, StateUpdater.FIRST_FLAG)), !enabled)
            }

            9 -> {
                val section = MultiTypeHandler(20, StateMapper.SECOND_SECTION, SignUpErrorIdentityFunction.INSTANCE)
                // Also inverted, this time for the second StateMapper flag.
                p1.set(com.google.firebase.components.i.p(section, DispatchAdapter(20, StateMapper.SECOND_FLAG, StateUpdater.SECOND_FLAG)), !enabled)
            }

            // Ids 10, 11 and 12 build the section handler from the same inputs and differ only in
            // which of the three flags they write, each with enabled as given.
            10 -> {
                val section = MultiTypeHandler(20, ActiveRideAccessor.SECTION, ActiveRideIdentityFunction.INSTANCE)
                p1.set(com.google.firebase.components.i.p(section, DispatchAdapter(20, ActiveRideAccessor.FIRST_FLAG, ActiveRideUpdater.FIRST_FLAG)), enabled)
            }

            11 -> {
                val section = MultiTypeHandler(20, ActiveRideAccessor.SECTION, ActiveRideIdentityFunction.INSTANCE)
                p1.set(com.google.firebase.components.i.p(section, DispatchAdapter(20, ActiveRideAccessor.SECOND_FLAG, ActiveRideUpdater.SECOND_FLAG)), enabled)
            }

            12 -> {
                val section = MultiTypeHandler(20, ActiveRideAccessor.SECTION, ActiveRideIdentityFunction.INSTANCE)
                p1.set(com.google.firebase.components.i.p(section, DispatchAdapter(20, ActiveRideAccessor.THIRD_FLAG, ActiveRideUpdater.THIRD_FLAG)), enabled)
            }

            13 -> {
                val section = MultiTypeHandler(20, ViewStateSelector.SECTION, EditIdentityFunction.INSTANCE)
                // Id 13 writes the first flag of the ViewStateSelector section with the inverted
                // value.
                p1.set(com.google.firebase.components.i.p(section, DispatchAdapter(20, ViewStateSelector.FIRST_FLAG, ViewStateUpdater.FIRST_FLAG)), !enabled)
            }

            else -> {
                // Any unmatched id, such as 14 or -1, writes the inverted value into the second
                // flag of this section.
                val section = MultiTypeHandler(20, ViewStateSelector.SECTION, EditIdentityFunction.INSTANCE)
                p1.set(com.google.firebase.components.i.p(section, DispatchAdapter(20, ViewStateSelector.SECOND_FLAG, ViewStateUpdater.SECOND_FLAG)), !enabled)
            }
        }
    }

}
