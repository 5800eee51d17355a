/*
 * Defers a call to one of ten composables until Compose invokes it with a Composer, and holds the
 * call's five arguments in untyped slots. A constructor fills the slots and caseIndex. invoke
 * later casts each slot to the parameter type the chosen case needs, then passes the Composer and
 * the adjusted change flags last. The same slot can hold a title in one case and a Modifier in
 * another, so a constructor and its case must agree on slot order. A mismatch only surfaces at
 * invoke time, as a ClassCastException.
 */
package news

import actions.ScreenAction
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import callbacks.ValueCallback
import codeactions.CodeInputHandler
import codeactions.CodeSubmitAction
import codes.CodeScreen
import codestate.CodeState
import com.quavatra.android.fluidhub.common.config.BillingCategoryMapping
import com.quavatra.biz.api.msc.model.LabeledMultiPrice
import com.quavatra.biz.api.msc.model.PaymentMethodInfo
import com.quavatra.biz.api.msc.model.Product
import com.quavatra.biz.api.msc.model.UserGroupRegistration
import common.CloseAction
import composable.ComposableContent
import dialogs.TextDialog
import formfields.FormFieldScreen
import forms.FormChangeHandler
import forms.FormState
import input.TextChangeHandler
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import androidx.compose.ui.Modifier
import navigation.RouteNavigator
import overlay.ContentScope
import overlay.DismissAction
import pickers.OptionListScreen
import pricing.PriceSummary
import products.ProductAction
import products.ProductScreen
import products.ProductState
import purchase.PurchaseAction
import registration.UserGroupScreen
import runtime.StateHolder
import screens.DetailScreen
import sections.SectionAction
import sheets.SheetLayout
import state.ScreenState
import widgets.SheetState

/**
 * Calls one of several composables with the captured arguments, chosen by [caseIndex].
 */
class ComposeWrapperLambda : Lambda<Unit>, (Any?, Any?) -> Unit {
    /**
     * Chooses the branch in invoke: values 0 to 8 each pick a fixed composable, and any other
     * value, negative ones included, falls through to the code-entry screen.
     */
    val caseIndex: Int
    /**
     * This field and the next four are untyped argument slots whose meaning depends on caseIndex,
     * so read the matching branch in invoke before changing what a constructor stores here.
     */
    val fissionPortToZincoAndBackPortal: Any?
    val exchangeRateService: Any?
    val paymentProcessor: Any?
    val currencyFormatter: Any?
    val onConvertCurrency: Any?
    val changedFlags: Int

    /**
     * Stores every argument in the slot of the same name, so the caller must already order them
     * for the caseIndex it chooses.
     */
    constructor(
        changedFlags: Int,
        caseIndex: Int,
        fissionPortToZincoAndBackPortal: Any?,
        exchangeRateService: Any?,
        paymentProcessor: Any?,
        currencyFormatter: Any?,
        onConvertCurrency: Any?
    ) : super(2) {
        this.caseIndex = caseIndex
        this.fissionPortToZincoAndBackPortal = fissionPortToZincoAndBackPortal
        this.exchangeRateService = exchangeRateService
        this.paymentProcessor = paymentProcessor
        this.currencyFormatter = currencyFormatter
        this.onConvertCurrency = onConvertCurrency
        this.changedFlags = changedFlags
    }

    /**
     * Builds the option-list case: caseIndex is fixed at 4 and each argument moves into the slot
     * branch 4 reads, for example modifier into exchangeRateService and label into
     * fissionPortToZincoAndBackPortal.
     */
    constructor(
        modifier: Modifier,
        entries: List<*>,
        label: String,
        onChange: Function1<*, *>,
        onAction: Function1<*, *>,
        changedFlags: Int
    ) : super(2) {
        caseIndex = 4
        exchangeRateService = modifier
        paymentProcessor = entries
        fissionPortToZincoAndBackPortal = label
        currencyFormatter = onChange
        onConvertCurrency = onAction
        this.changedFlags = changedFlags
    }

    /**
     * Lets the caller pick caseIndex but stores action in paymentProcessor and reference in
     * currencyFormatter. This suits branches such as 7, which passes currencyFormatter as its
     * third argument and paymentProcessor as its fourth.
     */
    constructor(
        fissionPortToZincoAndBackPortal: Any?,
        exchangeRateService: Any?,
        reference: kotlin.jvm.internal.i,
        action: Function0<*>,
        secondaryAction: Function0<*>,
        changedFlags: Int,
        caseIndex: Int
    ) : super(2) {
        this.caseIndex = caseIndex
        this.fissionPortToZincoAndBackPortal = fissionPortToZincoAndBackPortal
        this.exchangeRateService = exchangeRateService
        currencyFormatter = reference
        paymentProcessor = action
        onConvertCurrency = secondaryAction
        this.changedFlags = changedFlags
    }

    /**
     * Builds the user-group case: caseIndex is fixed at 3, registrations and registration go to
     * exchangeRateService and paymentProcessor, and text goes to fissionPortToZincoAndBackPortal,
     * which branch 3 passes fourth.
     */
    constructor(
        registrations: List<*>,
        registration: UserGroupRegistration,
        onSelect: ValueCallback,
        text: String,
        onChange: ValueCallback,
        changedFlags: Int
    ) : super(2) {
        caseIndex = 3
        exchangeRateService = registrations
        paymentProcessor = registration
        currencyFormatter = onSelect
        fissionPortToZincoAndBackPortal = text
        onConvertCurrency = onChange
        this.changedFlags = changedFlags
    }

    /**
     * Runs the deferred call with the Composer it receives and renders nothing itself; all output
     * comes from the selected composable.
     */
    override fun invoke(composer: Any?, changed: Any?) {
        val currentComposer = composer as Composer
        // The flags passed on come from the changedFlags captured at construction, with the lowest
        // bit forced on and then adjusted by updateChangedFlags; for a changedFlags of 6 the input
        // becomes 7.
        val flags = updateChangedFlags(changedFlags or 1)
        when (caseIndex) {
            // Slots are passed here in declaration order, ending with the NewsViewModel held in
            // onConvertCurrency.
            0 -> com.google.firebase.components.i.g(
                fissionPortToZincoAndBackPortal as String?,
                exchangeRateService as String?,
                paymentProcessor as SectionAction?,
                currencyFormatter as RouteNavigator?,
                onConvertCurrency as NewsViewModel?,
                currentComposer,
                flags
            )
            1 -> FormFieldScreen.FormField(
                fissionPortToZincoAndBackPortal as String?,
                exchangeRateService as FormState?,
                paymentProcessor as DismissAction?,
                currencyFormatter as FormChangeHandler?,
                onConvertCurrency as Boolean?,
                currentComposer,
                flags
            )
            // Unlike declaration order, currencyFormatter is passed before paymentProcessor, so
            // swapping these two casts would misroute the callback and the action.
            2 -> DetailScreen.Content(
                fissionPortToZincoAndBackPortal as Modifier?,
                exchangeRateService as ScreenState?,
                currencyFormatter as ValueCallback?,
                paymentProcessor as ScreenAction?,
                onConvertCurrency as ScreenAction?,
                currentComposer,
                flags
            )
            3 -> UserGroupScreen.UserGroupSelection(
                exchangeRateService as List<*>?,
                paymentProcessor as UserGroupRegistration?,
                currencyFormatter as ValueCallback?,
                fissionPortToZincoAndBackPortal as String?,
                onConvertCurrency as ValueCallback?,
                currentComposer,
                flags
            )
            4 -> OptionListScreen.OptionList(
                exchangeRateService as Modifier?,
                paymentProcessor as List<*>?,
                fissionPortToZincoAndBackPortal as String?,
                currencyFormatter as Function1<*, *>?,
                onConvertCurrency as Function1<*, *>?,
                currentComposer,
                flags
            )
            5 -> SheetLayout.Sheet(
                fissionPortToZincoAndBackPortal as ContentScope?,
                exchangeRateService as StateHolder?,
                paymentProcessor as SheetState?,
                currencyFormatter as Modifier?,
                onConvertCurrency as ComposableContent?,
                currentComposer,
                flags
            )
            6 -> ProductScreen.ProductDetails(
                fissionPortToZincoAndBackPortal as Product?,
                exchangeRateService as ProductState?,
                paymentProcessor as ProductAction?,
                currencyFormatter as PurchaseAction?,
                onConvertCurrency as ProductAction?,
                currentComposer,
                flags
            )
            7 -> TextDialog.Dialog(
                fissionPortToZincoAndBackPortal as String?,
                exchangeRateService as String?,
                currencyFormatter as TextChangeHandler?,
                paymentProcessor as Function0<*>?,
                onConvertCurrency as Function0<*>?,
                currentComposer,
                flags
            )
            // currencyFormatter and onConvertCurrency hold boxed Int values here, so a caller must
            // store integers, not callbacks, in those slots for this case.
            8 -> PriceSummary.PriceRow(
                fissionPortToZincoAndBackPortal as LabeledMultiPrice?,
                exchangeRateService as PaymentMethodInfo?,
                paymentProcessor as BillingCategoryMapping?,
                currencyFormatter as Int?,
                onConvertCurrency as Int?,
                currentComposer,
                flags
            )
            else -> CodeScreen.CodeEntry(
                fissionPortToZincoAndBackPortal as String?,
                exchangeRateService as CodeState?,
                currencyFormatter as CodeInputHandler?,
                paymentProcessor as CloseAction?,
                onConvertCurrency as CodeSubmitAction?,
                currentComposer,
                flags
            )
        }
    }
}
