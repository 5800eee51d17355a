/*
 * Holds up to four arguments plus a changed mask. When invoked with a Composer, it calls the
 * composable that classId selects and passes the arguments cast to that composable's parameter
 * types. Constructors only fill fields: the generic one takes classId and every slot as given,
 * while the others fix which argument lands in which slot and some also fix classId. invoke reads
 * the fields back in a when over classId, so a constructor's slot layout and the branch for its
 * classId must agree or the casts throw.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.sessions.keys

import B0.s_2
import O0.p_2
import androidx.compose.runtime.Composer
import app.bookingcancel.BookingCancelAction
import app.bookingcancel.BookingCancelViewModel
import app.screen2.ViewModelScreenHost
import bookingstate.BookingViewState
import app.location2.AppUiHelpers
import cards.CardComposables
import cards.CardModel
import channels.ChannelComposables
import closing.CloseAction
import com.quavatra.android.fluidhub.common.config.Branding
import com.quavatra.biz.api.msc.model.BookingData
import com.quavatra.biz.api.msc.model.CommunityConnection
import com.quavatra.biz.api.msc.model.LocationProduct
import com.quavatra.biz.api.msc.model.NewsChannel
import com.quavatra.biz.api.msc.model.NewsFeedEntry
import com.quavatra.biz.api.msc.model.ProductParkingDetails
import com.quavatra.biz.api.msc.model.ProductVehicleDetails
import com.quavatra.biz.api.msc.model.Tsp
import com.google.android.gms.common.api.internal.A_2
import com.google.firebase.messaging.r_2
import app.communities.join.CommunitiesState
import communityui.ConfiguredUrlScreen
import details.DetailsComposables
import detailscallbacks.DetailsSelectCallback
import detailsdata.DetailsModel
import dialogs.DismissAction
import editing.EditScreens
import favorites.FavoritesScreens
import favorites.FavoritesState
import app.dispatch7.N_2
import handlers.FavoriteSectionCallback
import identity.IdentityProviderItem
import input.TextChangeCallback
import itemactions.ItemActionCallback
import java.io.Serializable
import join.JoinAction
import kotlin.jvm.internal.Lambda
import links.OpenLinkAction
import app.locations.FavoriteLocationSuggestions
import app.locations.SearchItem
import menus.MenuCallback
import models.FavoriteSectionModel
import app.actions.c0_2
import news.NewsItem
import app.dispatch9.X_2
import options.OptionConfig
import picker.PickerConfirmAction
import references.BoundFunctionReference
import refresh.AppListScreens
import refreshactions.RefreshAction
import screens.FavoriteSections
import app.error.ScreenComposables
import search.SearchCallbacks
import app.news3.SelectableItem
import selection.SelectionCallback
import app.ui.screens.SharedUi
import status.StatusContent
import styles.SectionStyle
import vehicles.VehicleComposables
import app.navigation.ViewModelCallback
import androidx.compose.runtime.updateChangedFlags

/**
 * Shared composable lambda: [classId] selects which composable is called with the stored
 * arguments when the lambda is recomposed.
 */
class ComposeContentLambda : Lambda<Any?>, Function2<Any?, Any?, Any?> {
    /**
     * Selects the branch of invoke. Each value from 0 to 20 has its own branch, and any other
     * value runs the DetailsSection branch.
     */
    @JvmField val classId: Int
    /**
     * arg to arg3 are untyped slots whose meaning depends on classId; the same slot holds a
     * modifier in one branch and a state object or callback in another.
     */
    @JvmField val arg: Any?
    @JvmField val arg1: Any?
    @JvmField val arg2: Any?
    @JvmField val arg3: Any?
    @JvmField val changed: Int

    /**
     * Stores every value as given, so the caller must put each argument in the slot the chosen
     * branch reads; for example classId 9 needs Strings in arg, arg1 and arg2 and a List in arg3.
     */
    constructor(changed: Int, classId: Int, arg: Any?, arg1: Any?, arg2: Any?, arg3: Any?) : super(2) {
        this.classId = classId
        this.arg = arg
        this.arg1 = arg1
        this.arg2 = arg2
        this.arg3 = arg3
        this.changed = changed
    }

    /**
     * Fixes classId 2 and stores refreshAction in arg1 and the modifier in arg, the slots branch 2
     * reads back for AppListScreen, even though the parameter order here differs.
     */
    constructor(refreshAction: RefreshAction, modifier: p_2, padding: N_2, content: Function2<*, *, *>, changed: Int) : super(2) {
        this.classId = 2
        this.arg1 = refreshAction
        this.arg = modifier
        this.arg2 = padding
        this.arg3 = content
        this.changed = changed
    }

    /**
     * Fixes classId 16. onClick goes to arg1 although it is the last value here, because branch 16
     * passes arg, arg2, arg3 and then arg1 to ParkingOverlay in that order.
     */
    constructor(modifier: p_2, details: ProductParkingDetails, text: String, onClick: Function0<*>, changed: Int) : super(2) {
        this.classId = 16
        this.arg = modifier
        this.arg2 = details
        this.arg3 = text
        this.arg1 = onClick
        this.changed = changed
    }

    /**
     * Fixes classId 21, which no numbered branch matches, so invoke reaches the else branch; model
     * goes to arg3, onSelect to arg2 and onClose to arg1, as that branch expects.
     */
    constructor(modifier: p_2, model: DetailsModel, onSelect: DetailsSelectCallback, onClose: CloseAction, changed: Int) : super(2) {
        this.classId = 21
        this.arg = modifier
        this.arg3 = model
        this.arg2 = onSelect
        this.arg1 = onClose
        this.changed = changed
    }

    /**
     * Puts serializable in arg3 and the Function1 in arg2, the layout read by branches such as 11
     * and 20, where arg3 is cast to String and arg2 to Function1.
     */
    constructor(arg: Any?, arg1: Any?, serializable: Serializable, function: Function1<*, *>, changed: Int, classId: Int) : super(2) {
        this.classId = classId
        this.arg = arg
        this.arg1 = arg1
        this.arg3 = serializable
        this.arg2 = function
        this.changed = changed
    }

    /**
     * Puts the function in arg1 and takes classId from the caller; it fits branches that read a
     * callback from arg1, for example 6, 14 and 15, where arg1 is cast to Function0.
     */
    constructor(arg: Any?, arg2: Any?, function: Function<*>, arg3: Any?, changed: Int, classId: Int) : super(2) {
        this.classId = classId
        this.arg = arg
        this.arg2 = arg2
        this.arg1 = function
        this.arg3 = arg3
        this.changed = changed
    }

    /**
     * p1 must be the Composer. Every branch casts it and the stored slots, so a null or mistyped
     * slot for the chosen classId throws instead of composing. Each branch returns Unit after its
     * composable returns.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (classId) {
            0 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                // Every branch derives its flags the same way: the stored changed mask gets its
                // lowest bit set and passes through updateChangedFlags before it is handed on.
                val changedFlags = updateChangedFlags(changed or 1)
                val onClick = arg1 as ViewModelCallback
                val onSelect = arg2 as SelectionCallback
                val onMenu = arg3 as MenuCallback
                // arg is the connection being shown; arg1, arg2 and arg3 are passed on in slot
                // order as its three callbacks.
                SharedUi.CommunityConnectionSection(arg as CommunityConnection, onClick, onSelect, onMenu, composer, changedFlags)
                return Unit
            }
            1 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val changedFlags = updateChangedFlags(changed or 1)
                val onFirst = arg1 as Function0<*>
                val onSecond = arg3 as Function0<*>
                // arg1 and arg3 are both Function0, so swapping them at construction would still
                // cast and would only reverse which callback is passed first.
                d.o_2.f(arg as ByteArray, arg2 as String, onFirst, onSecond, composer, changedFlags)
                return Unit
            }
            2 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val changedFlags = updateChangedFlags(changed or 1)
                val modifier = arg as p_2
                // The content lambda from arg3 is handed on unchanged for AppListScreen to call.
                AppListScreens.AppListScreen(arg1 as RefreshAction, modifier, arg2 as N_2, arg3 as Function2<*, *, *>, composer, changedFlags)
                return Unit
            }
            3 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val changedFlags = updateChangedFlags(changed or 1)
                // Reads arg, arg1, arg3 and then arg2, so the Tsp comes from arg3 and the
                // Function1 passed last comes from arg2.
                AppUiHelpers.BookingSummary(arg as BookingData, arg1 as BookingViewState, arg3 as Tsp, arg2 as Function1<*, *>, composer, changedFlags)
                return Unit
            }
            4 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val changedFlags = updateChangedFlags(changed or 1)
                val model = arg1 as FavoriteSectionModel
                val callback = arg2 as FavoriteSectionCallback
                FavoriteSections.FavoriteSection(arg as p_2, model, callback, arg3 as SectionStyle, composer, changedFlags)
                return Unit
            }
            5 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val changedFlags = updateChangedFlags(changed or 1)
                val onClick = arg1 as ViewModelCallback
                val onAction = arg2 as ItemActionCallback
                val reference = arg3 as BoundFunctionReference
                A_2.f(arg as NewsItem, onClick, onAction, reference, composer, changedFlags)
                return Unit
            }
            6 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val changedFlags = updateChangedFlags(changed or 1)
                val onSelect = arg2 as Function1<*, *>
                val onDismiss = arg3 as Function0<*>
                // arg1 and arg3 are both Function0 and go out as the second and fourth arguments;
                // arg2 must be a Function1.
                ScreenComposables.renderFavoriteList(arg as FavoriteLocationSuggestions, arg1 as Function0<*>, onSelect, onDismiss, composer, changedFlags)
                return Unit
            }
            7 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val changedFlags = updateChangedFlags(changed or 1)
                val onSecond = arg1 as Function1<*, *>
                val callbacks = arg3 as SearchCallbacks
                // arg2 is passed before arg1 and both are Function1, so the two callbacks must be
                // stored in those slots in that order.
                A_2.m(arg as SearchItem, arg2 as Function1<*, *>, onSecond, callbacks, composer, changedFlags)
                return Unit
            }
            8 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val changedFlags = updateChangedFlags(changed or 1)
                val title = arg1 as String
                val onClick = arg2 as X_2
                ChannelComposables.NewsFeedEntryItem(arg as NewsFeedEntry, title, onClick, arg3 as NewsChannel, composer, changedFlags)
                return Unit
            }
            9 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val changedFlags = updateChangedFlags(changed or 1)
                val third = arg2 as String
                val items = arg3 as List<*>
                // All four slots are passed in order; arg3 must be a List and the other three
                // Strings.
                A_2.k(arg as String, arg1 as String, third, items, composer, changedFlags)
                return Unit
            }
            10 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val changedFlags = updateChangedFlags(changed or 1)
                val onJoin = arg1 as JoinAction
                val onProvider = arg2 as IdentityProviderItem
                val onOpenLink = arg3 as OpenLinkAction
                ConfiguredUrlScreen.CommunitiesContent(arg as CommunitiesState, onJoin, onProvider, onOpenLink, composer, changedFlags)
                return Unit
            }
            11 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val changedFlags = updateChangedFlags(changed or 1)
                val text = arg3 as String
                val onAction = arg2 as Function1<*, *>
                // arg is the first String and arg3 the second, with the Branding from arg1 between
                // them.
                StatusContent.BrandedStatus(arg as String, arg1 as Branding, text, onAction, composer, changedFlags)
                return Unit
            }
            12 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val changedFlags = updateChangedFlags(changed or 1)
                val onConfirm = arg1 as BookingCancelAction
                val onDismiss = arg3 as BookingCancelAction
                // arg1 and arg3 have the same type, so the confirm and dismiss actions are told
                // apart only by slot, and arg1 is passed before arg3.
                ViewModelScreenHost.BookingCancelContent(arg as String, arg2 as BookingCancelViewModel, onConfirm, onDismiss, composer, changedFlags)
                return Unit
            }
            13 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val changedFlags = updateChangedFlags(changed or 1)
                val onClick = arg1 as s_2
                // arg2 and arg3 are both Function1 and are passed in that order after the s_2
                // value from arg1.
                SharedUi.SelectableItemRow(arg as SelectableItem, onClick, arg2 as Function1<*, *>, arg3 as Function1<*, *>, composer, changedFlags)
                return Unit
            }
            14 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val changedFlags = updateChangedFlags(changed or 1)
                val card = arg2 as CardModel
                val onClose = arg3 as c0_2
                // arg2 holds the card model, and the Function0 from arg1 is passed ahead of the
                // c0_2 value from arg3.
                CardComposables.InfoCard(arg as p_2, card, arg1 as Function0<*>, onClose, composer, changedFlags)
                return Unit
            }
            15 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val changedFlags = updateChangedFlags(changed or 1)
                val onTextChange = arg2 as TextChangeCallback
                // Passes arg1 before arg3; both are Function0, so their slots decide which
                // position each callback takes.
                EditScreens.EditScreen(arg as String, onTextChange, arg1 as Function0<*>, arg3 as Function0<*>, composer, changedFlags)
                return Unit
            }
            16 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val changedFlags = updateChangedFlags(changed or 1)
                // Same slot layout as the classId 16 constructor: the Function0 comes from arg1
                // and is passed last.
                ScreenComposables.ParkingOverlay(arg as p_2, arg2 as ProductParkingDetails, arg3 as String, arg1 as Function0<*>, composer,
                    changedFlags)
                return Unit
            }
            17 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val changedFlags = updateChangedFlags(changed or 1)
                val product = arg2 as LocationProduct
                val text = arg3 as String
                // arg1 and arg2 are both LocationProduct and are passed in that order, so their
                // slots decide which parameter receives each.
                VehicleComposables.VehicleDetails(arg as ProductVehicleDetails, arg1 as LocationProduct, product, text, composer, changedFlags)
                return Unit
            }
            18 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val changedFlags = updateChangedFlags(changed or 1)
                val onSelect = arg2 as SelectionCallback
                val onDismiss = arg1 as DismissAction
                // The trailing Function0 comes from arg3, after the selection callback from arg2
                // and the dismiss action from arg1.
                FavoritesScreens.FavoritesScreen(arg as FavoritesState, onSelect, onDismiss, arg3 as Function0<*>, composer, changedFlags)
                return Unit
            }
            19 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val changedFlags = updateChangedFlags(changed or 1)
                val text = arg2 as String
                val onConfirm = arg1 as PickerConfirmAction
                // arg must be a List and arg3 the OptionConfig; the String from arg2 is passed
                // second.
                r_2.L(arg as List<*>, text, onConfirm, arg3 as OptionConfig, composer, changedFlags)
                return Unit
            }
            20 -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val changedFlags = updateChangedFlags(changed or 1)
                // arg1 carries the List, and the String from arg3 is passed before the Function1
                // from arg2.
                AppUiHelpers.OptionList(arg as p_2, arg1 as List<*>, arg3 as String, arg2 as Function1<*, *>, composer, changedFlags)
                return Unit
            }
            else -> {
                val composer = p1 as Composer
                (p2 as Number).toInt()
                val changedFlags = updateChangedFlags(changed or 1)
                val onSelect = arg2 as DetailsSelectCallback
                val onClose = arg1 as CloseAction
                // Runs for classId 21 and for any value the branches above do not match, so an
                // unknown id still tries DetailsSection and throws if the slots do not hold its
                // types.
                DetailsComposables.DetailsSection(arg as p_2, arg3 as DetailsModel, onSelect, onClose, composer, changedFlags)
                return Unit
            }
        }
    }
}
