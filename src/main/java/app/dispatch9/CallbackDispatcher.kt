/*
 * Runs one of twenty-one single-argument behaviours behind one function type. Each instance holds
 * an integer selector plus two captured values, and invoke casts those values and the call
 * argument p to the types the selected branch expects. The behaviours are: removing frame
 * callbacks, refreshing a trip pager, setting up an image slider, handling pointer input and text
 * context menus, adding bottom-sheet accessibility actions, drawing a ring with a dot, combining
 * window insets, emitting lazy list items, news navigation, ride address search, chaining two
 * Store transforms, saving a document, mapping Bluetooth errors, starting dependency injection,
 * registering recurring-ride routes and building routing deep links. Any selector outside 0 to 20
 * falls into the final branch, and a value of the wrong type makes its cast throw
 * ClassCastException.
 */
package app.dispatch9

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.Choreographer
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.BottomSheetState
import androidx.compose.material.BottomSheetValue
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.platform.AndroidUiFrameClock
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.collapse
import androidx.compose.ui.semantics.dismiss
import androidx.compose.ui.semantics.expand
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.Dp
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import ble.BleConfig
import app.ble.BleManager
import ble.BleModules
import bleerrors.BleException
import bleinjection.ModuleDeclaration
import com.quavatra.android.fluidhub.common.config.RoutingDeeplink
import com.quavatra.android.fluidhub.ui.feature.nearby.route.details.TripDetailActivity
import com.quavatra.android.fluidhub.ui.feature.ridesharing.edit_ride.EditRideActivity
import com.quavatra.android.fluidhub.ui.feature.ridesharing.recurring_ride.ManageRecurringRideActivity
import com.quavatra.android.fluidhub.ui.legacy.ui.custom.view.imageslider.ImageSlider
import com.quavatra.biz.api.msc.model.Document
import com.quavatra.biz.api.msc.model.NewsFeedEntry
import com.quavatra.biz.api.msc.model.NormalizedWgs84Coordinate
import com.quavatra.biz.api.msc.model.Transportation
import consent.ConsentNavArguments
import app.ui.binding3.TripDetailBinding
import app.ui.common.Left
import app.ui.common.Right
import events.EventDispatcher
import app.geo.Endpoint
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.launch
import listitems.ListLambda
import listscreen.ListScreenModel
import app.navigation.ScreenLambda
import app.ui.event.AddressSearchWithResult
import navigationevents.OpenRoutingDeeplink
import app.news.model.NewsItem
import newschannels.NewsChannelState
import app.ridesharing.screen.DeleteRideNavContent
import app.ridesharing.screen.OneWayRideContent
import app.ridesharing.screen.RecurringRideContent
import app.ridesharing.screen.RecurringRideNavContent
import app.state.reduce.Store
import app.trip.classification.RoutePoint
import app.purchase.DocumentSaveAction
import app.purchase.SpendingsViewModel
import app.trip3.TripViewModel
import androidx.compose.runtime.internal.composableLambdaInstance

import org.koin.core.KoinApplication
/**
 * Single-argument function whose behaviour is chosen by [kind]; [target] and [argument]
 * hold the values captured for that behaviour.
 */
class CallbackDispatcher(
    val kind: Int,
    val target: Any?,
    val argument: Any?,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Most branches return Unit. Branches 14 and 15 return the Store result, and branch 17 returns
     * the value of its last call.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p: Any?): Any? = when (kind) {
        // The removal runs inside synchronized on dispatcher.e, so it cannot interleave with other
        // code that holds the same lock while the collection m changes.
        0 -> {
            val dispatcher = target as app.dispatch9.W_2
            val callback = argument as Choreographer.FrameCallback
            synchronized(dispatcher.e) { dispatcher.m.remove(callback) }
            Unit
        }
        // This unregisters the captured callback from the Choreographer held in the clock's b, so
        // that callback is not run for a later frame.
        1 -> {
            ((target as AndroidUiFrameClock).b as Choreographer).removeFrameCallback(
                argument as Choreographer.FrameCallback,
            )
            Unit
        }
        // A null list does nothing. With a list, the adapter's items are replaced in full by clear
        // then addAll, and the whole adapter is notified before the pager moves. The pager page
        // and the view model selection are then both set to the activity's tripIndex.
        2 -> {
            (p as List<*>?)?.let { list ->
                val c = target as TripDetailActivity
                // If pagerAdapter is null, only the item replacement is skipped; the pager
                // position and the selection are still applied.
                c.pagerAdapter?.let { adapter ->
                    val items = adapter.items
                    items.clear()
                    items.addAll(list as Collection<Nothing>)
                    adapter.notifyDataSetChanged()
                }
                (c.binding as TripDetailBinding).pager.setCurrentItem(c.tripIndex)
                (argument as TripViewModel).selectItem(c.tripIndex)
            }
            Unit
        }
        3 -> {
            // Here p is the slider itself. The target supplies the image byte arrays and the
            // argument supplies the navigation callback, and carousel mode is switched on before
            // the images are set.
            val slider = p as ImageSlider
            slider.setCarouselMode(true)
            slider.setImages(target as Array<ByteArray>)
            slider.setNavigationCallback(argument as Function1<Int, Unit>)
            Unit
        }
        4 -> {
            val change = p as PointerInputChange
            val position = change.c
            val selection = argument as p0.n_2
            // change.a() is called only when r returns true for this pointer position and the
            // captured selection value; otherwise the change is left untouched.
            if ((target as app.flow.J_2).r(position, selection)) change.a()
            Unit
        }
        // Adds four menu entries, Cut, Copy, Paste and SelectAll, each with an enabled flag and an
        // O_2 action indexed 0 to 3 for the same menu state and manager.
        5 -> {
            val scope = p as Z.i
            val manager = target as app.flow.K_2
            // A password transformation disables Cut and Copy even when text is selected. For
            // example, a selection inside a password field still leaves both entries off.
            val isPassword = manager.f is PasswordVisualTransformation
            val hasSelection = !TextRange.b(manager.l().b)
            val editable = manager.k
            val menuState = argument as Z.n_2
            Z.i.b(
                scope,
                app.lambda.H_2(l0.l0_2.Cut, 15),
                hasSelection && (editable.value as Boolean) && !isPassword,
                app.flow.O_2(menuState, manager, 0),
            )
            // Copy needs a selection and a non-password field, but unlike Cut it does not need the
            // field to be editable.
            Z.i.b(
                scope,
                app.lambda.H_2(l0.l0_2.Copy, 15),
                hasSelection && !isPassword,
                app.flow.O_2(menuState, manager, 1),
            )
            // Paste is enabled only when the field is editable, a clipboard is present and its
            // primary clip description exists; a false at any of these steps disables Paste.
            val canPaste = if (editable.value as Boolean) {
                val clipboard = manager.g
                if (clipboard != null) {
                    val description = (clipboard as o1.h_2).a.primaryClipDescription
                    description?.hasMimeType("text/*") ?: false
                } else {
                    false
                }
            } else {
                false
            }
            Z.i.b(
                scope,
                app.lambda.H_2(l0.l0_2.Paste, 15),
                canPaste,
                app.flow.O_2(menuState, manager, 2),
            )
            // Select All is enabled whenever the value from TextRange.c differs from the length of
            // the current text.
            Z.i.b(
                scope,
                app.lambda.H_2(l0.l0_2.SelectAll, 15),
                TextRange.c(manager.l().b) != manager.l().a.a.length,
                app.flow.O_2(menuState, manager, 3),
            )
            Unit
        }
        // Accessibility actions are added only when the collection from c.a.e().a has more than
        // one entry. A Collapsed sheet gets an expand action; every other value gets a collapse
        // action.
        6 -> {
            val semantics = p as SemanticsPropertyReceiver
            val c = target as BottomSheetState
            if (c.a.e().a.size > 1) {
                val value = c.a.g.value
                val scope = argument as Wk.c_2
                if (value == BottomSheetValue.Collapsed) {
                    semantics.expand(q0.c0_2(c, scope, 0))
                } else {
                    semantics.collapse(q0.c0_2(c, scope, 1))
                }
            }
            Unit
        }
        // A Hidden sheet gets no actions. Otherwise dismiss is always added, then expand if the
        // sheet is HalfExpanded, or collapse if HalfExpanded is merely among the keys of the map.
        // The indices 1, 2 and 3 passed to n2_2 select those actions.
        7 -> {
            val semantics = p as SemanticsPropertyReceiver
            val c = target as ModalBottomSheetState
            if (c.b.g.value != ModalBottomSheetValue.Hidden) {
                val scope = argument as Wk.c_2
                semantics.dismiss(q0.n2_2(c, scope, 1))
                val sheetState = c.b
                if (sheetState.g.value == ModalBottomSheetValue.HalfExpanded) {
                    semantics.expand(q0.n2_2(c, scope, 2))
                } else if (sheetState.e().a.containsKey(ModalBottomSheetValue.HalfExpanded)) {
                    semantics.collapse(q0.n2_2(c, scope, 3))
                }
            }
            Unit
        }
        // Both shapes use the colour held in the target state. A Compose stroke is centred on its
        // path, so drawing at radius minus half the stroke keeps the outer edge at the full
        // radius. For example, if d0 gives 12 for the radius and 2 for the stroke width, the ring
        // is drawn at 11 and spans 10 to 12.
        8 -> {
            val draw = p as DrawScope
            val strokeWidth = draw.d0(app.compose.content2.M2_2.f)
            val colorState = target as State<Any?>
            val color = (colorState.value as Color).a
            val radius = draw.d0(app.compose.content2.M2_2.d)
            val halfStroke = strokeWidth / 2
            DrawScope.f(draw, color, radius - halfStroke, 0L, Stroke(strokeWidth, 0.0f, 0, 0, 30), 108)
            val dotRadius = argument as State<Any?>
            // The filled dot is drawn only when the captured Dp is greater than zero, and its
            // radius is also reduced by half the stroke width.
            if ((dotRadius.value as Dp).a.compareTo(0f) > 0) {
                DrawScope.f(
                    draw,
                    (colorState.value as Color).a,
                    draw.d0((dotRadius.value as Dp).a) - halfStroke,
                    0L,
                    Fill.a,
                    108,
                )
            }
            Unit
        }
        // The incoming insets are combined through z_2 with the captured ones. The result replaces
        // the holder's previous value rather than adding to it.
        9 -> {
            val insets = p as WindowInsets
            val combined = d0.z_2(argument as WindowInsets, insets)
            (target as q0.y2_2).a.value = combined
            Unit
        }
        // The list is read from the state when this call runs, and its size sets the item count.
        // The item content captures that same list together with the model and the state.
        10 -> {
            val scope = p as LazyListScope
            val c = target as MutableState<Any?>
            val value = c.value as List<*>
            scope.Y(
                value.size,
                null,
                ListLambda(23, value),
                composableLambdaInstance(
                    -1091073711,
                    true,
                    ScreenLambda(13, value, argument as ListScreenModel, c),
                ),
            )
            Unit
        }
        // indexOf uses equality and returns the first match. A channel that is not in the list
        // yields -1, which is passed to the callback unchanged.
        11 -> {
            val channel = p as NewsItem
            val index: Int = (target as NewsChannelState).channels().indexOf(channel)
            (argument as Function1<Int, Unit>).invoke(index)
            Unit
        }
        12 -> {
            val entry = p as NewsFeedEntry
            val id = entry.id
            val channelId = entry.channelId
            // The category title comes from the captured entry, not from p. For example, id 42,
            // channelId 7 and title News give "info/42?channelId=7&categoryTitle=News". The title is
            // URI-encoded, other values are inserted as text, and a null value becomes "null".
            val categoryTitle = Uri.encode((argument as NewsFeedEntry).categoryTitle)
            (target as Function1<String, Unit>).invoke(
                "info/" + id + "?channelId=" + channelId + "&categoryTitle=" + categoryTitle,
            )
            Unit
        }
        // Only ORIGIN and DESTINATION map to an endpoint; any other RoutePoint throws
        // NoWhenBranchMatchedException before any event is dispatched.
        13 -> {
            val inputType = p as RoutePoint
            val c = target as EditRideActivity
            val endpoint: Endpoint = when (inputType) {
                RoutePoint.ORIGIN -> Endpoint.ORIGIN
                RoutePoint.DESTINATION -> Endpoint.DESTINATION
                else -> throw NoWhenBranchMatchedException()
            }
            (c.events() as EventDispatcher).dispatch(
                AddressSearchWithResult(null, argument as ActivityResultLauncher<Intent>, endpoint, 9),
            )
            Unit
        }
        // The first store transforms p. A Left from it is returned as is, and a Right has its
        // value passed through the second store. If the second result is a Right, its value
        // becomes the result. If it is a Left, its value is combined with the original p by the
        // first store. For example, Right(a) then Left(e) gives Left(first.combine(p, e)).
        14 -> {
            val first = target as Store
            var result = first.transform(p)
            if (result is Right) {
                val next = (argument as Store).transform(result.value)
                result = if (next is Right) {
                    Right(next.value)
                } else {
                    if (next !is Left) throw NoWhenBranchMatchedException()
                    Left(first.combine(p, next.value))
                }
            } else if (result !is Left) {
                throw NoWhenBranchMatchedException()
            }
            result
        }
        // Delegates directly to combine, with p first and the captured argument second.
        15 -> (target as Store).combine(p, argument)
        // The save runs in viewModelScope, so this call returns at once and the coroutine is
        // cancelled when the view model is cleared.
        16 -> {
            val document = p as Document
            val c = target as SpendingsViewModel
            val baseUrl = argument as String
            c.viewModelScope.launch(block = DocumentSaveAction(c, document, baseUrl, null))
            Unit
        }
        // h0 is assigned before i() runs, so i sees the new properties; the branch then returns
        // the value of v0.c_2().
        17 -> {
            val properties = argument as N1.C_2
            val c = target as v0.j_2
            c.h0 = properties
            c.i()
            v0.c_2()
        }
        // A BleException reaches the callback unchanged. Any other throwable is converted by
        // mapError using the client state read at this moment.
        18 -> {
            val e = p as Throwable
            val c = target as BleManager
            val state = c.bleClient.state
            (argument as Function1<Throwable, Unit>).invoke(
                e as? BleException ?: c.mapError(state, e),
            )
            Unit
        }
        // The INFO message is written only when both logger checks pass. An Application context
        // selects declaration variant 1 and any other context selects variant 2, and each builds a
        // module that is passed to koin.s with true.
        19 -> {
            val koinApplication = p as KoinApplication
            val context = target as Context
            val koin = koinApplication.a
            val logger = koin.d as Lh.a_2
            val info = bm.a_2.INFO
            if (logger.X0(info)) {
                val current = koin.d as Lh.a_2
                if ((current.a as bm.a_2).compareTo(info) <= 0) {
                    current.Y0(info, "[init] declare Android Context")
                }
            }
            if (context is Application) {
                val declaration = P2.r_2(context, 1)
                val module = cm.a_2(false)
                declaration.invoke(module)
                koin.s(com.google.firebase.messaging.e_2.V(module), true)
            } else {
                val declaration = P2.r_2(context, 2)
                val module = cm.a_2(false)
                declaration.invoke(module)
                koin.s(com.google.firebase.messaging.e_2.V(module), true)
            }
            // The BLE module is appended to the shared BleModules.modules list, so each run adds
            // one more entry. The logger is replaced with a NONE level before that list is loaded.
            val modules = BleModules.modules
            koinApplication.b = true
            val bleDeclaration = ModuleDeclaration(argument as BleConfig, 12)
            val bleModule = cm.a_2(false)
            bleDeclaration.invoke(bleModule)
            modules.add(bleModule)
            koin.d = Vl.b_2(bm.a_2.NONE, 0)
            koinApplication.a(modules)
            Unit
        }
        // Seven routes are registered on the builder. Only the consent route declares arguments,
        // and their names, oneWayTrip and roundTrip, match the placeholders in its route string.
        20 -> {
            val builder = p as NavGraphBuilder
            val c = target as ManageRecurringRideActivity
            val navController = argument as NavHostController
            builder.composable(
                "input-start",
                null,
                composableLambdaInstance(349411792, true, RecurringRideContent(c, navController)),
                254,
            )
            builder.composable(
                "input-end",
                null,
                composableLambdaInstance(-1092912199, true, OneWayRideContent(c, navController)),
                254,
            )
            val arguments = listOf(
                y.c_2.m0("oneWayTrip", ConsentNavArguments.oneWayTrip),
                y.c_2.m0("roundTrip", ConsentNavArguments.roundTrip),
            )
            builder.composable(
                "consent?oneWayTrip={oneWayTrip}&roundTrip={roundTrip}",
                arguments,
                composableLambdaInstance(-1922561192, true, RecurringRideNavContent(c, navController, 0)),
                252,
            )
            builder.composable(
                "edit",
                null,
                composableLambdaInstance(1542757111, true, RecurringRideNavContent(c, navController, 1)),
                254,
            )
            builder.composable(
                "delete",
                null,
                composableLambdaInstance(713108118, true, RecurringRideNavContent(c, navController, 2)),
                254,
            )
            builder.composable(
                "delete-success",
                null,
                composableLambdaInstance(-116540875, true, DeleteRideNavContent(c, 0)),
                254,
            )
            builder.composable(
                "save-success",
                null,
                composableLambdaInstance(-946189868, true, DeleteRideNavContent(c, 1)),
                254,
            )
            Unit
        }
        else -> {
            // The transportation representation is looked up before any text is replaced, so a
            // failed lookup stops the branch before anything is dispatched.
            val deeplink = p as RoutingDeeplink
            val c = target as L4.f_2
            val origin = c.b as NormalizedWgs84Coordinate
            // Representation of the selected transportation; a missing one fails with an NPE
            val representation = deeplink.transportations.find {
                it.transportation == (c.d as Transportation?)?.name
            }?.deeplinkRepresentation!!
            // String.replace substitutes every occurrence. For example, an origin at latitude 48.1
            // and longitude 11.5 turns ORIGIN_COORDINATE into "48.1,11.5".
            val withOrigin = deeplink.template.replace(
                "ORIGIN_COORDINATE",
                origin.latitude.toString() + "," + origin.longitude,
            )
            val destination = c.c as NormalizedWgs84Coordinate
            val uri = withOrigin.replace(
                "DESTINATION_COORDINATE",
                destination.latitude.toString() + "," + destination.longitude,
            ).replace("TRANSPORTATION", representation)
            (argument as EventDispatcher).dispatch(OpenRoutingDeeplink(uri))
            Unit
        }
    }
}
