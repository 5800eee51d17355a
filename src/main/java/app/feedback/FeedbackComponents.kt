/*
 * Builds the feedback screen in Compose. FeedbackScreen lays out a scrolling column and fills it,
 * in order, with ContactForm, CarDamageNotice, CategoryField and FeedbackForm, each fed from
 * viewState.getContent() and the caller's callbacks. Every composable here opens a column node
 * with the same run of composer calls, emits its heading Text and child sections, and closes the
 * node with s(true). It then stores a lambda holding its own arguments on the object from w(), if
 * there is one. The changed integers passed down are rebuilt by shifting and masking, so each
 * three-bit group follows its argument into the child's parameter list.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.feedback
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Colors
import androidx.compose.material.LocalColors
import androidx.compose.material.OutlinedTextField
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.LocalTypography
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.Typography
import androidx.compose.runtime.Applier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.SoftwareKeyboardController
import com.quavatra.android.fluidhub.R

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import app.dispatch6.ViewUtils
import app.consent.ui2.GroupVisibilityContent
import contact.ContactSection
import app.feedback2.FeedbackContact
import app.feedback2.FeedbackContent
import app.feedback2.FeedbackType
import app.feedback2.FormSection
import input.TextInputRestartLambda
import app.location.StationComposeLambda
import news.ComposeWrapperLambda
import support.ActionSupport
import app.ui2.DismissCallback
import app.asset.unlock.LayoutLambda
import app.compose.util.TransitUiKt

/**
 * The init block below runs once, when this object is first accessed, before any of its
 * composables run.
 */
object FeedbackComponents {

    init {
        // Sample form content; the result is not kept.
        val contactFields = listOf(
            FeedbackContact("lastName", "Last name", "Wiggum", false),
            FeedbackContact("firstName", "First name", "Ralph", false),
            FeedbackContact("email", "Email", "ralph.wiggum@springfield.com", false)
        )
        // Maps the five types to titles. Only the fifth entry, CAR_DAMAGE_REPORT at index 4, gets
        // true as the third FormSection argument. The when has no else branch, so it compiles only
        // while these five branches cover every FeedbackType value, and a new type needs a title
        // here.
        val sections = listOf(
            FeedbackType.GENERAL,
            FeedbackType.APP_FEEDBACK,
            FeedbackType.APP_QUESTION,
            FeedbackType.DAMAGE_REPORT,
            FeedbackType.CAR_DAMAGE_REPORT
        ).mapIndexed { index, type ->
            val title = when (type) {
                FeedbackType.GENERAL -> "General"
                FeedbackType.APP_FEEDBACK -> "App feedback"
                FeedbackType.APP_QUESTION -> "App questions"
                FeedbackType.DAMAGE_REPORT -> "Report a damage"
                FeedbackType.CAR_DAMAGE_REPORT -> "Report a car damage"
            }
            FormSection(title, type, index == 4)
        }
        val emptyField = FeedbackContact("", "", "", false)
        val savedContactFields = listOf(
            FeedbackContact("lastName", "Last name", "Wiggum", false),
            FeedbackContact("firstName", "First name", "Chief", false),
            FeedbackContact("email", "Email", "chief.wiggum@springfield.com", false)
        )
        FeedbackContent(contactFields, sections, emptyField, emptyList(), savedContactFields, "12345")
    }

    /**
     * Emits a full-width column holding the issue_report_instructions heading and an
     * AttachmentsSection that gets the click callbacks, enabled, items and onSelect unchanged.
     */
    fun FeedbackForm(
        modifier: O0.p_2,
        onClickFirst: () -> Unit,
        onClickSecond: () -> Unit,
        enabled: Boolean,
        items: List<*>,
        onSelect: Function1<*, *>,
        composer: Composer,
        changed: Int
    ) {
        // The composer must be a B0.t_2, or this cast throws ClassCastException. Every composable
        // in this object starts with the same cast.
        val composerImpl = composer as B0.t_2
        composerImpl.e0(904689998)
        val mod = modifier.fillMaxWidth(1.0f)
        val policy = columnMeasurePolicy(Arrangement.g(8f), Alignment.e0, composerImpl, 6)
        val hash = composerImpl.P
        val locals = composerImpl.n()
        val fullMod = composerImpl.materialize(mod)
        val factory = n1.j_2.b
        // Precondition: a must be a Applier<*>. Otherwise B0.e_2.N() is called and a
        // NullPointerException is thrown before anything is emitted.
        if (composerImpl.a !is Applier<*>) {
            invalidApplier()
            throw NullPointerException()
        }
        composerImpl.g0()
        if (composerImpl.O) {
            composerImpl.m(factory)
        } else {
            composerImpl.p0()
        }
        Updater<ComposeUiNode>(composerImpl).set(policy, n1.j_2.g)
        Updater<ComposeUiNode>(composerImpl).set(locals, n1.j_2.f)
        val cf = n1.j_2.j
        if (composerImpl.O || composerImpl.Q() != hash) {
            O2.N_2.v(hash, composerImpl, hash, cf)
        }
        Updater<ComposeUiNode>(composerImpl).set(fullMod, n1.j_2.d)

        val pad = Modifier.a.padding(0.0f, 8f, 0.0f, 0.0f, 13)
        val typo = (composerImpl.l(LocalTypography) as Typography).f
        val heading = com.google.firebase.components.i.K(R.string.issue_report_instructions, composerImpl)
        val textColor = (composerImpl.l(LocalColors) as Colors).e()
        Text(
            heading, pad, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            typo, composerImpl, 48, 0, 65528
        )

        val sectionMod = Modifier.a.fillMaxWidth(1.0f)
        // Keeps the groups of changed at 0x70, 0x380, 0x1C00 and 0x70000, which belong to
        // onClickFirst, onClickSecond, enabled and onSelect and sit at the same positions in both
        // parameter lists. The modifier and items groups give way to 0x8006. Example: changed =
        // 0xFFFF keeps 0x1FF0, nothing from 0x70000, and passes 0x9FF6.
        ActionSupport.AttachmentsSection(sectionMod, onClickFirst, onClickSecond, enabled, items, onSelect, composerImpl,
            0x8006 or (changed and 112) or (changed and 896) or (changed and 7168) or (changed and 458752))

        composerImpl.s(true)
        // Holds kind 0 and the raw changed, so invoking it calls FeedbackForm again with these
        // arguments. Nothing is stored when w() returns null.
        composerImpl.w()?.let {
            it.d = ContentLambda(modifier, onClickFirst, onClickSecond, enabled, items, onSelect, changed, 0)
        }
    }


    /**
     * Shows the feedback_form_contact_heading text above an outlined text field bound to value and
     * onValueChange, with keyboard actions built from the current software keyboard controller.
     */
    fun CategoryField(value: String, onValueChange: (String) -> Unit, composer: Composer, changed: Int) {
        val composerImpl = composer as B0.t_2
        composerImpl.e0(-709166980)
        var flags = changed
        // Bits 1-3 of flags stand for value and bits 4-6 for onValueChange. Each group is filled
        // from g(value) or i(onValueChange) only when the caller left it at zero. Example: changed
        // = 0 with g and i both false gives flags = 2 or 16 = 18.
        if ((changed and 14) == 0) {
            flags = flags or (if (composerImpl.g(value)) 4 else 2)
        }
        if ((changed and 112) == 0) {
            flags = flags or (if (composerImpl.i(onValueChange)) 32 else 16)
        }
        // 91 masks bits 0, 1, 3, 4 and 6, so the body is skipped for V() only when those bits read
        // exactly 18 and G() returns true. Example: flags 18 skips when G() is true, while g true
        // gives flags 20, 20 and 91 = 16, and the body runs.
        if ((flags and 91) == 18 && composerImpl.G()) {
            composerImpl.V()
        } else {
            val config = composerImpl.l(LocalSoftwareKeyboardController) as SoftwareKeyboardController
            val fill = Modifier.a.fillMaxWidth(1.0f)
            val policy = columnMeasurePolicy(Arrangement.c, Alignment.e0, composerImpl, 0)
            val hash = composerImpl.P
            val locals = composerImpl.n()
            val fullMod = composerImpl.materialize(fill)
            val factory = n1.j_2.b
            if (composerImpl.a !is Applier<*>) {
                invalidApplier()
                throw NullPointerException()
            }
            composerImpl.g0()
            if (composerImpl.O) composerImpl.m(factory) else composerImpl.p0()
            Updater<ComposeUiNode>(composerImpl).set(policy, n1.j_2.g)
            Updater<ComposeUiNode>(composerImpl).set(locals, n1.j_2.f)
            val cf = n1.j_2.j
            if (composerImpl.O || composerImpl.Q() != hash) O2.N_2.v(hash, composerImpl, hash, cf)
            Updater<ComposeUiNode>(composerImpl).set(fullMod, n1.j_2.d)

            val pad = Modifier.a.padding(0.0f, 8f, 0.0f, 0.0f, 13)
            val mod = pad.padding(12f, 0.0f, 2)
            val typo = (composerImpl.l(LocalTypography) as Typography).f
            val placeholder = com.google.firebase.components.i.K(R.string.feedback_form_contact_heading, composerImpl)
            val phColor = (composerImpl.l(LocalColors) as Colors).e()
            Text(
                placeholder, mod, phColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                typo, composerImpl, 48, 0, 65528
            )

            // Uses the same padding calls as the heading modifier plus full width, so the field
            // and the text above share their insets.
            val inputBase = Modifier.a.fillMaxWidth(1.0f).padding(0.0f, 8f, 0.0f, 0.0f, 13).padding(
                12f, 0.0f, 2
            )
            val keyOpts = KeyboardOptions.a(0, 1, 7, 115)
            // The DismissCallback is rebuilt only when g(config) returns true or Q() returns
            // Composer.a. Otherwise the stored one is reused.
            composerImpl.c0(1781685273)
            val allow = composerImpl.g(config)
            var localFn = composerImpl.Q()
            if (allow || localFn == Composer.a) {
                localFn = DismissCallback(config, 5)
                composerImpl.m0(localFn)
            }
            composerImpl.s(false)
            // Whichever DismissCallback the block above left, new or stored, is passed to
            // KeyboardActions. The cast fails if the stored value is of another type.
            val kbActions = KeyboardActions(62, localFn as (Any?) -> Unit)
            val txtColors = TextFieldDefaults.c(
                0L, 0L, (composerImpl.l(LocalColors) as Colors).i(), 0L, cl.g_2.D(R.color.primary_button, composerImpl),
                0L, 0L, 0L, cl.g_2.D(R.color.primary_button, composerImpl),
                0L, 0L, composerImpl, 2064347
            )

            // Copies the value and onValueChange groups of flags into bits 1-6 and ORs them with
            // 0xD80180. Example: flags = 20 gives 4 and 16, so 0xD80194 is passed.
            OutlinedTextField(
                value, onValueChange, inputBase, false, false,
                TransitUiKt.themedTextStyle((composerImpl.l(LocalTypography) as Typography).i),
                FeedbackOptions.APP_QUESTION_OPTION, FeedbackOptions.DAMAGE_REPORT_OPTION,
                null, null, false, null, keyOpts, kbActions, false, 6, 6, null, null, txtColors,
                composerImpl, 0xD80180 or (flags and 14) or (flags and 112), 1769472, 413464
            )

            composerImpl.s(true)
        }

        // Runs whether or not the body was skipped. It stores the caller's changed, not the
        // computed flags.
        composerImpl.w()?.let {
            it.d = TextInputRestartLambda(value, onValueChange, changed, 2)
        }
    }

    /**
     * Shows the vehicle_contact_summary heading and a CategorySelector over sections. It then
     * passes isShown, with content built from the keyboard controller, rego and onRegoCheck, to
     * androidx.compose.animation.a_2.e.
     */
    fun CarDamageNotice(
        modifier: O0.p_2,
        sections: List<FormSection>,
        rego: String,
        onRegoChange: (FormSection) -> Unit,
        onRegoCheck: (String) -> Unit,
        composer: Composer,
        changed: Int
    ) {
        val composerImpl = composer as B0.t_2
        composerImpl.e0(2020220823)
        val config = composerImpl.l(LocalSoftwareKeyboardController) as SoftwareKeyboardController
        composerImpl.c0(-1867269890)
        val visible = composerImpl.g(sections)
        var shouldShow = composerImpl.Q()
        // The stored result is reused unless g(sections) returns true or Q() returns Composer.a. So
        // it follows sections only on those passes.
        if (visible || shouldShow == Composer.a) {
            // Shown only while the car damage section is selected
            shouldShow = sections.any { it.type == FeedbackType.CAR_DAMAGE_REPORT }
                    && sections.find { it.type == FeedbackType.CAR_DAMAGE_REPORT }?.selected == true
            // Example: a list with no CAR_DAMAGE_REPORT gives false from any() without calling
            // find. One such entry with selected false also gives false. With two such entries,
            // only the first one's selected counts.
            composerImpl.m0(shouldShow)
        }
        val isShown = shouldShow as Boolean
        composerImpl.s(false)

        val fill = modifier.fillMaxWidth(1.0f)
        val policy = columnMeasurePolicy(Arrangement.g(8f), Alignment.e0, composerImpl, 6)
        val hash = composerImpl.P
        val locals = composerImpl.n()
        val fullMod = composerImpl.materialize(fill)
        val factory = n1.j_2.b
        if (composerImpl.a !is Applier<*>) {
            invalidApplier()
            throw NullPointerException()
        }
        composerImpl.g0()
        if (composerImpl.O) composerImpl.m(factory) else composerImpl.p0()
        Updater<ComposeUiNode>(composerImpl).set(policy, n1.j_2.g)
        Updater<ComposeUiNode>(composerImpl).set(locals, n1.j_2.f)
        val cf = n1.j_2.j
        if (composerImpl.O || composerImpl.Q() != hash) O2.N_2.v(hash, composerImpl, hash, cf)
        Updater<ComposeUiNode>(composerImpl).set(fullMod, n1.j_2.d)

        val pad = Modifier.a.padding(0.0f, 8f, 0.0f, 0.0f, 13)
        val typo = (composerImpl.l(LocalTypography) as Typography).f
        val heading = com.google.firebase.components.i.K(R.string.vehicle_contact_summary, composerImpl)
        val textColor = (composerImpl.l(LocalColors) as Colors).e()
        Text(
            heading, pad, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            typo, composerImpl, 48, 0, 65528
        )

        // Shifting right by 6 moves bits 10-12, the onRegoChange group, into bits 4-6, the slot of
        // CategorySelector's second argument, and 8 stands in for the sections group. Example:
        // changed = 0x1C00 gives 0x70, so 0x78 is passed.
        ViewUtils.CategorySelector(sections, onRegoChange, composerImpl, 8 or ((changed shr 6) and 112))

        // isShown is the first argument, and the content lambda is remembered under key -21849463
        // with config, rego and onRegoCheck captured.
        androidx.compose.animation.a_2.e(
            isShown, null, null, null, null,
            rememberComposableLambda(-21849463, composerImpl, GroupVisibilityContent(config, rego, onRegoCheck, 1)),
            composerImpl, 1572870, 30
        )

        composerImpl.s(true)
        composerImpl.w()?.let {
            it.d = ComposeWrapperLambda(modifier, sections, rego, onRegoChange, onRegoCheck, changed)
        }
    }

    /**
     * Lays out the whole form in one vertically scrolling column. Callback names change on the way
     * down: onSelectA becomes onRegoChange, onSelectC becomes onRegoCheck, onSelectB becomes
     * CategoryField's onValueChange, and onValueChange becomes FeedbackForm's onSelect. changed
     * holds the groups of the first ten arguments, and changed2 holds the group of onSelectC.
     */
    fun FeedbackScreen(
        modifier: O0.p_2,
        viewState: FeedbackFormState,
        onValueChange: (String) -> Unit,
        onClickFirst: () -> Unit,
        onClickSecond: () -> Unit,
        onClickThird: () -> Unit,
        onSend: Function2<Any?, Any?, Any?>,
        onBack: () -> Unit,
        onSelectA: (FormSection) -> Unit,
        onSelectB: (String) -> Unit,
        onSelectC: (String) -> Unit,
        composer: Composer,
        changed: Int,
        changed2: Int
    ) {
        val composerImpl = composer as B0.t_2
        composerImpl.e0(1837632238)
        val rootMod = modifier.verticalScroll(rememberScrollState(composerImpl))
        val policy = columnMeasurePolicy(Arrangement.g(12f), Alignment.e0, composerImpl, 6)
        val hash = composerImpl.P
        val locals = composerImpl.n()
        val fullMod = composerImpl.materialize(rootMod)
        val factory = n1.j_2.b
        if (composerImpl.a !is Applier<*>) {
            invalidApplier()
            throw NullPointerException()
        }
        composerImpl.g0()
        if (composerImpl.O) composerImpl.m(factory) else composerImpl.p0()
        Updater<ComposeUiNode>(composerImpl).set(policy, n1.j_2.g)
        Updater<ComposeUiNode>(composerImpl).set(locals, n1.j_2.f)
        val cf = n1.j_2.j
        if (composerImpl.O || composerImpl.Q() != hash) O2.N_2.v(hash, composerImpl, hash, cf)
        Updater<ComposeUiNode>(composerImpl).set(fullMod, n1.j_2.d)

        val contactMod = Modifier.a.padding(0.0f, 16f, 0.0f, 0.0f, 13).padding(
            12f, 0.0f, 2
        )
        // The shift by 3 moves onClickThird from bits 16-18 to 13-15, onSend from 19-21 to 16-18
        // and onBack from 22-24 to 19-21, and 582 fills the other slots. Example: changed =
        // 0x70000 gives 0xE000 or 582 = 0xE246.
        ContactForm(
            modifier = contactMod,
            contactFields = viewState.getContent().contactFields,
            savedContactFields = viewState.getContent().savedContactFields,
            enabled = viewState.isEnabled(),
            onClick = onClickThird,
            onSend = onSend,
            onBack = onBack,
            composer = composerImpl,
            changed = ((changed shr 3) and 57344) or 582 or ((changed shr 3) and 458752) or ((changed shr 3) and 3670016)
        )

        val regoSection = Modifier.a.padding(12f, 0.0f, 2)
        // shr 15 moves onSelectA from bits 25-27 to 10-12. shl 12 moves changed2 bits 1-3,
        // onSelectC, to 13-15. Example: changed = 0 and changed2 = 2 give 0x2000 or 70 = 0x2046.
        CarDamageNotice(regoSection, viewState.getContent().categories, viewState.getContent().rego, onSelectA, onSelectC, composerImpl,
            ((changed shr 15) and 7168) or 70 or ((changed2 shl 12) and 57344))

        // Only onSelectB's group, bits 28-30, is passed, landing in bits 4-6. The value group
        // stays 0, so CategoryField works it out through g(value).
        CategoryField(viewState.getContent().contactInput.value, onSelectB, composerImpl, (changed shr 24) and 112)

        val scrollMod = Modifier.a.padding(12f, 0.0f, 2)
        // Size 15 gives true and size 16 gives false.
        val enabled = viewState.getContent().attachments.size <= 15
        // Infix and/or/shr chains read left to right, so the middle term is masked before 0x8006
        // is added. shr 6 moves onClickFirst from bits 10-12 to 4-6 and onClickSecond from 13-15
        // to 7-9. shl 9 moves onValueChange from bits 7-9 to the onSelect slot at 16-18.
        FeedbackForm(scrollMod, onClickFirst, onClickSecond, enabled, viewState.getContent().attachments, onValueChange, composerImpl,
            ((changed shr 6) and 896) or ((changed shr 6) and 112 or 0x8006) or ((changed shl 9) and 458752))

        composerImpl.s(true)
        composerImpl.w()?.let {
            it.d = StationComposeLambda(modifier, viewState, onValueChange, onClickFirst, onClickSecond, onClickThird, onSend, onBack, onSelectA, onSelectB, onSelectC, changed, changed2)
        }
    }

    /**
     * Shows the feedback_select_type heading and a full-width ContactSection.ContactFields with
     * both contact lists, enabled and the three callbacks.
     */
    fun ContactForm(
        modifier: O0.p_2,
        contactFields: List<FeedbackContact>,
        savedContactFields: List<FeedbackContact>,
        enabled: Boolean,
        onClick: () -> Unit,
        onSend: Function2<Any?, Any?, Any?>,
        onBack: () -> Unit,
        composer: Composer,
        changed: Int
    ) {
        val composerImpl = composer as B0.t_2
        composerImpl.e0(-1593370745)
        val mod = modifier.fillMaxWidth(1.0f)
        val policy = columnMeasurePolicy(Arrangement.g(8f), Alignment.e0, composerImpl, 6)
        val hash = composerImpl.P
        val locals = composerImpl.n()
        val fullMod = composerImpl.materialize(mod)
        val factory = n1.j_2.b
        if (composerImpl.a !is Applier<*>) {
            invalidApplier()
            throw NullPointerException()
        }
        composerImpl.g0()
        if (composerImpl.O) composerImpl.m(factory) else composerImpl.p0()
        Updater<ComposeUiNode>(composerImpl).set(policy, n1.j_2.g)
        Updater<ComposeUiNode>(composerImpl).set(locals, n1.j_2.f)
        val cf = n1.j_2.j
        if (composerImpl.O || composerImpl.Q() != hash) O2.N_2.v(hash, composerImpl, hash, cf)
        Updater<ComposeUiNode>(composerImpl).set(fullMod, n1.j_2.d)

        val typo = (composerImpl.l(LocalTypography) as Typography).f
        val heading = com.google.firebase.components.i.K(R.string.feedback_select_type, composerImpl)
        val textColor = (composerImpl.l(LocalColors) as Colors).e()
        Text(
            heading, null, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            typo, composerImpl, 0, 0, 65530
        )

        val sectionMod = Modifier.a.fillMaxWidth(1.0f)
        // The enabled, onClick, onSend and onBack groups (0x1C00, 0xE000, 0x70000, 0x380000) keep
        // their positions, and 0x246 replaces the modifier and list groups. Example: 0xE246 from
        // FeedbackScreen passes through as 0xE246.
        ContactSection.ContactFields(sectionMod, contactFields, savedContactFields, enabled, onClick, onSend, onBack,
            composerImpl, (changed and 0x1c00) or 0x246 or (0xe000 and changed) or (0x70000 and changed) or (0x380000 and changed), 0)

        composerImpl.s(true)
        // LayoutLambda holds every argument and the raw changed.
        composerImpl.w()?.let {
            it.d = LayoutLambda(modifier, contactFields, savedContactFields, enabled, onClick, onSend, onBack, changed)
        }
    }
}
