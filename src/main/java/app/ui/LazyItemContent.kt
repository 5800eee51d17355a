/*
 * Draws one item of several lazy lists and grids, and one navigation destination, choosing the
 * layout by the constructor's id and reading the item from items at the index passed in. The same
 * instance works as the content lambda for all of them: p1 is the scope, p2 the index (for id 4, a
 * back stack entry), p3 the composer and p4 the caller's changed bits. Most branches merge p4 with
 * composer.changed checks into a dirty value and return early when nothing changed. They then cast
 * the item to the type that id expects, bind callback and the item into an action object, and call
 * a row composable inside a replaceable group. A mismatched id, callback type or element type
 * fails with ClassCastException at the cast.
 */
package app.ui

import android.graphics.Bitmap
import android.net.Uri

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry

import app.actions.IndexedItemAction
import app.actions.ItemAction
import app.auth.keys.ProjectUiWrapper
import app.booking.detail.ActionDispatcher
import app.common.ListItemContent
import app.common.border
import app.common.shadow
import app.component.GalsaLiaComponent
import app.component.applyScrollBehavior
import app.component.rememberSavedObject
import app.component.renderPriceRow
import app.components.ConnectionRow
import app.components.RemoteImage
import app.connections.ConnectionHandler
import app.content.EnergyItem
import app.deeplink.ui.DeferredAction
import app.departures.DepartureList
import app.dispatch6.ViewUtils
import app.favorites.FavoriteLocationRow
import app.favorites.FavoriteStopRow
import app.favorites.model.FavoriteLocationUi
import app.favorites.model.FavoriteStopOrPoiUi
import app.favorites2.DispatchingCallback
import app.favorites3.ActionRunner
import app.lambdas2.MultiLambda
import app.layout.ImageScale
import app.links.LinkCallback
import app.projects.ProjectRow
import app.purchase.ReceiptActions
import app.purchase.TransactionReceipt
import app.recurring.ride.RecurringRideCardUi
import app.runtime.BoundCallback
import app.runtime.ForwardingCallback
import app.runtime.launchedEffect
import app.sessions.keys.ConnectionIdCallback
import app.shared.util.SharedHelpers
import app.theme.themeColor
import app.trip.ui.RouteLegInfoUi
import app.trip.ui.SectionItem
import app.trip.ui.TripDetailsWaypointUi
import app.ui.compose.ActionLambda
import app.ui.handlers.ActionHandler
import app.ui.helpers.MeteringPointData
import galsalia.NamedMeteringPoint
import ui.situations.LoadEffect

import com.quavatra.android.fluidhub.data.model.AttributedBillingAccount
import com.quavatra.biz.api.msc.model.BillingAccount
import com.quavatra.biz.api.msc.model.CommunityConnection
import com.quavatra.biz.api.msc.model.GalsaLiaMeteringPointBase
import com.quavatra.biz.api.msc.model.Tsp

/**
 * Item content for several lazy lists and grids; [id] selects which item layout is drawn.
 */
@Suppress("UNCHECKED_CAST")
class LazyItemContent(
    val id: Int,
    val items: List<*>,
    val callback: Function1<*, *>,
) : Function4<Any?, Any, Composer, Int, Unit> {
  /**
   * The casts of p1, p2 and callback depend on id, so each caller must pass the scope, argument
   * and callback types its branch expects; p4 follows the composer's changed-bit layout, with bits
   * 1–2 for p1 and bits 4–6 for p2.
   */
  override fun invoke(
    p1: Any?,
    p2: Any,
    p3: Composer,
    p4: Int,
  ) {
    // Ids 0 to 13 have their own branch; any other value, negative ones included, falls into the
    // receipt branch at the end.
    when(id) {
      0->{
        val scope = p1 as LazyItemScope
        val index = (p2 as Number).toInt()
        val composer = p3
        var dirty = p4
        // Bits 1–2 of p4 are zero when the caller did not know whether the scope changed; only
        // then is it compared, adding 4 if it differs from the last composition or 2 if it does
        // not.
        if ((p4 and 6) == 0) {
          dirty = dirty or (if (composer.changed(scope)) 4 else 2)
        }
        // The index works the same way in bits 4–5: 32 means changed, 16 unchanged. With scope and
        // index both unchanged and p4 = 128, dirty becomes 128 or 2 or 16 = 146.
        if ((p4 and 0x30) == 0) {
          dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // Nothing changed since the last composition: skip this item
        if ((dirty and 0x93) == 146 && composer.skipping) {
          // The mask 0x93 keeps bits 0, 1, 4 and 7, and 146 needs bits 1, 4 and 7 set with bit 0
          // clear. A changed scope (4) or index (32), or bit 0 set in p4, therefore forces a
          // redraw. The return happens before any group starts, so no end call is owed on this
          // path.
          composer.skipToGroupEnd()
          return
        }
        // The cast assumes every index this list shows holds an EnergyItem; index is not
        // bounds-checked here.
        val item = items[index] as EnergyItem
        // Each branch uses its own fixed group key so the composer can tell its slots apart when
        // the same instance serves other layouts; every start must be matched by the end call
        // below.
        composer.startReplaceableGroup(679993242)
        ListItemContent(item, callback as ActionDispatcher, composer, 0)
        composer.endReplaceableGroup()
      }
      1->{
        val scope = p1 as LazyItemScope
        val index = (p2 as Number).toInt()
        val composer = p3
        var dirty = p4
        if ((p4 and 6) == 0) {
          dirty = dirty or (if (composer.changed(scope)) 4 else 2)
        }
        if ((p4 and 0x30) == 0) {
          dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        if ((dirty and 0x93) == 146 && composer.skipping) {
          composer.skipToGroupEnd()
          return
        }
        val account = items[index] as AttributedBillingAccount
        composer.startReplaceableGroup(-891868432)
        // A new ActionLambda bound to this account is built on every composition, not remembered,
        // so renderPriceRow gets a fresh onClick each time.
        val onClick = ActionLambda(16, callback as ActionDispatcher, account)
        // The title comes from the account's category, while balance, currency and expiry are read
        // from the nested BillingAccount.
        val title = account.account.category.title
        val billingAccount: BillingAccount = account.account
        renderPriceRow(onClick, title, billingAccount.allowanceBalance, billingAccount.category.currency,
            billingAccount.expiryDate, composer, 36864)
        composer.endReplaceableGroup()
      }
      2->{
        val scope = p1 as LazyItemScope
        val index = (p2 as Number).toInt()
        val composer = p3
        var dirty = p4
        if ((p4 and 6) == 0) {
          dirty = dirty or (if (composer.changed(scope)) 4 else 2)
        }
        if ((p4 and 0x30) == 0) {
          dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        if ((dirty and 0x93) == 146 && composer.skipping) {
          composer.skipToGroupEnd()
          return
        }
        val ride = items[index] as RecurringRideCardUi
        composer.startReplaceableGroup(434676578)
        // callback is passed through uncast with the bare Modifier; nothing is remembered in this
        // branch.
        com.google.firebase.messaging.e_2.j(Modifier, ride, callback, composer, 70)
        composer.endReplaceableGroup()
      }
      3->{
        val scope = p1 as LazyItemScope
        val index = (p2 as Number).toInt()
        val composer = p3
        var dirty = p4
        if ((p4 and 6) == 0) {
          dirty = dirty or (if (composer.changed(scope)) 4 else 2)
        }
        if ((p4 and 0x30) == 0) {
          dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        if ((dirty and 0x93) == 146 && composer.skipping) {
          composer.skipToGroupEnd()
          return
        }
        val point = items[index] as NamedMeteringPoint
        composer.startReplaceableGroup(657456210)
        val displayName = point.displayName
        val meteringPoint: GalsaLiaMeteringPointBase = point.meteringPoint
        // The metering point's fields are copied into a MeteringPointData with its last field
        // null; the comparison bars come straight from the named point.
        val data = MeteringPointData(meteringPoint.identifier, meteringPoint.type, meteringPoint.unit,
            meteringPoint.dataOverview, meteringPoint.goal, meteringPoint.sum, null)
        // BoundCallback ties callback to this point with tag 18 and is rebuilt on each
        // composition.
        val onClick = BoundCallback(18, callback, point)
        GalsaLiaComponent(null, displayName, data, point.galsaLiaComparisonBars, onClick,
            composer, 512)
        composer.endReplaceableGroup()
      }
      4->{
        // This branch is a navigation destination, not a list item: p1 is only checked to be an
        // AnimatedContentScope and p4 is ignored, so it never skips and redraws whenever
        // recomposed.
        p1 as AnimatedContentScope
        val backStackEntry = p2 as NavBackStackEntry
        val composer = p3
        val encoded = backStackEntry.arguments?.getString("copyright")
        val copyright = if (encoded != null) Uri.decode(encoded) else null
        composer.startReplaceableGroup(123363182)
        // The departures state is created once and kept in the composer's slot; Composer.Empty
        // marks the first composition.
        var stored = composer.rememberedValue()
        if (stored === Composer.Empty) {
          val source = io.sentry.config.a_2.a_3
          // When the source value is null the state starts null, and nothing is drawn until the
          // state is set.
          stored = mutableStateOf<List<*>?>(if (source != null) SharedHelpers.readItems(source) as List<*> else null)
          composer.updateRememberedValue(stored)
        }
        val state = stored as MutableState<List<*>?>
        composer.endReplaceableGroup()
        // The effect is keyed on items, so it restarts when a different items list is passed; it
        // is handed the same state object that is read next.
        launchedEffect(composer, items, LoadEffect(items, state, null))
        val departures = state.value
        // Only a null state hides the list; an empty list still reaches DepartureList.
        if (departures != null) {
          val modifier = applyScrollBehavior(Modifier.padding(horizontal = 16.dp).padding(top = 16.dp),
              rememberSavedObject(composer))
          composer.startReplaceableGroup(1653102362)
          // onSelect is remembered and rebuilt only when callback changes, so DepartureList keeps
          // the same instance across other recompositions.
          val callbackChanged = composer.changed(callback)
          var onSelect = composer.rememberedValue()
          if (callbackChanged || onSelect === Composer.Empty) {
            onSelect = ForwardingCallback(12, callback as LinkCallback)
            composer.updateRememberedValue(onSelect)
          }
          val onSelectCallback = onSelect as Function1<*, *>
          composer.endReplaceableGroup()
          DepartureList(modifier, departures, copyright, onSelectCallback, composer, 64)
        }
      }
      5->{
        val scope = p1 as LazyItemScope
        val index = (p2 as Number).toInt()
        val composer = p3
        var dirty = p4
        if ((p4 and 6) == 0) {
          dirty = dirty or (if (composer.changed(scope)) 4 else 2)
        }
        if ((p4 and 0x30) == 0) {
          dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        if ((dirty and 0x93) == 146 && composer.skipping) {
          composer.skipToGroupEnd()
          return
        }
        val section = items[index] as SectionItem
        composer.startReplaceableGroup(1315644984)
        // This call runs before the branch below for every section type, including ones that draw
        // nothing else.
        com.google.firebase.messaging.r_2.F(null, 0L, 0.0F, 0.0F, composer, 0, 15)
        // Each section type gets a group with its own key, so when the item at this index switches
        // between leg info and waypoint the old slots are dropped rather than reused. Other
        // SectionItem types still open and close an empty group.
        when (section) {
          is RouteLegInfoUi -> {
            composer.startReplaceableGroup(-1758672533)
            android.support.v4.media.session.a_2.o(section, callback as MultiLambda, composer, 56)
            composer.endReplaceableGroup()
          }
          is TripDetailsWaypointUi -> {
            composer.startReplaceableGroup(-1758664108)
            // The waypoint row fills the width and gets 16dp of space above, below and at the end,
            // but none at the start.
            val modifier = Modifier.fillMaxWidth(1.0F)
            SharedHelpers.waypointRow(modifier.padding(vertical = 16.dp).padding(end = 16.dp), section,
                composer, 70)
            composer.endReplaceableGroup()
          }
          else -> {
            composer.startReplaceableGroup(1316262906)
            composer.endReplaceableGroup()
          }
        }
        composer.endReplaceableGroup()
      }
      6->{
        val scope = p1 as LazyItemScope
        val index = (p2 as Number).toInt()
        val composer = p3
        var dirty = p4
        if ((p4 and 6) == 0) {
          dirty = dirty or (if (composer.changed(scope)) 4 else 2)
        }
        if ((p4 and 0x30) == 0) {
          dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        if ((dirty and 0x93) == 146 && composer.skipping) {
          composer.skipToGroupEnd()
          return
        }
        val bitmap = items[index] as Bitmap
        composer.startReplaceableGroup(-1710511711)
        // Width and height come from two separate lookups through the composer, so the thumbnail
        // has a fixed size rather than one set by the list.
        val sized = Modifier.size(com.google.android.gms.common.api.internal.q_2.y(2131099831, composer),
            com.google.android.gms.common.api.internal.q_2.y(2131099829, composer))
        // The chain is size, then shadow, then clickable, then a border of width 1 with the same
        // 12dp corners, so shadow and border follow one rounded outline.
        val shaped = shadow(sized, RoundedCornerShape(12.dp))
        composer.startReplaceableGroup(-886450363)
        // The non-short-circuit or makes composer.changed(callback) run every time, which keeps
        // the composer's slot positions stable. With index bits 16 (unchanged), the xor gives 32,
        // which is not above 32, so changed(index) is skipped. With 32 (changed) the last term is
        // true. Only a value with bit 6 set reaches changed(index).
        val invalid = composer.changed(callback) or
            ((((dirty and 0x70) xor 0x30) > 32 && composer.changed(index)) || (dirty and 0x30) == 32)
        var onClick = composer.rememberedValue()
        if (invalid || onClick === Composer.Empty) {
          // The click action is rebuilt only when callback or index changed; it captures the
          // index, not the bitmap.
          onClick = ImageClickAction(callback, index, 2)
          composer.updateRememberedValue(onClick)
        }
        val onClickAction = onClick as Function0<Unit>
        composer.endReplaceableGroup()
        // The border color is resolved from the theme during this composition, and the bitmap goes
        // to RemoteImage with standard scaling.
        RemoteImage(border(shaped.clickable(onClick = onClickAction), 1, themeColor(2131035110, composer),
            RoundedCornerShape(12.dp)), bitmap, null, null, null, null, ImageScale.standard, null, null,
            0.0F, null, null, composer, 1572928, 0, 4028)
        composer.endReplaceableGroup()
      }
      7->{
        val scope = p1 as LazyGridItemScope
        val index = (p2 as Number).toInt()
        val composer = p3
        var dirty = p4
        if ((p4 and 6) == 0) {
          dirty = dirty or (if (composer.changed(scope)) 4 else 2)
        }
        if ((p4 and 0x30) == 0) {
          dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        if ((dirty and 0x93) == 146 && composer.skipping) {
          composer.skipToGroupEnd()
          return
        }
        val bitmap = items[index] as Bitmap
        composer.startReplaceableGroup(-685757932)
        // Grid cells fill their column width and take their height from a 4:3 ratio: a 120dp-wide
        // cell is 90dp tall.
        val shaped = shadow(Modifier.fillMaxWidth(1.0F).aspectRatio(1.3333334F), RoundedCornerShape(12.dp))
        composer.startReplaceableGroup(-1407587463)
        val invalid = composer.changed(callback) or
            ((((dirty and 0x70) xor 0x30) > 32 && composer.changed(index)) || (dirty and 0x30) == 32)
        var onClick = composer.rememberedValue()
        if (invalid || onClick === Composer.Empty) {
          // Unlike the list branch, the grid requires callback to be an ActionHandler and tags the
          // action 3.
          onClick = ImageClickAction(callback as ActionHandler, index, 3)
          composer.updateRememberedValue(onClick)
        }
        val onClickAction = onClick as Function0<Unit>
        composer.endReplaceableGroup()
        RemoteImage(shaped.clickable(onClick = onClickAction), bitmap, null, null, null, null,
            ImageScale.standard, null, null, 0.0F, null, null, composer, 1572928, 0, 4028)
        composer.endReplaceableGroup()
      }
      8->{
        val scope = p1 as LazyGridItemScope
        val index = (p2 as Number).toInt()
        val composer = p3
        var dirty = p4
        if ((p4 and 6) == 0) {
          dirty = dirty or (if (composer.changed(scope)) 4 else 2)
        }
        if ((p4 and 0x30) == 0) {
          dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        if ((dirty and 0x93) == 146 && composer.skipping) {
          composer.skipToGroupEnd()
          return
        }
        val tsp = items[index] as Tsp
        composer.startReplaceableGroup(-300487844)
        // The tile reads only icon and title, but the whole Tsp is bound into DeferredAction with
        // tag 11 so the click handler receives it; the action is rebuilt on every composition.
        ViewUtils.tspTile(tsp.icon, tsp.title, DeferredAction(11, callback, tsp), composer, 8)
        composer.endReplaceableGroup()
      }
      9->{
        val scope = p1 as LazyItemScope
        val index = (p2 as Number).toInt()
        val composer = p3
        var dirty = p4
        if ((p4 and 6) == 0) {
          dirty = dirty or (if (composer.changed(scope)) 4 else 2)
        }
        if ((p4 and 0x30) == 0) {
          dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        if ((dirty and 0x93) == 146 && composer.skipping) {
          composer.skipToGroupEnd()
          return
        }
        val connection = items[index] as CommunityConnection
        composer.startReplaceableGroup(799732156)
        val modifier = Modifier.fillMaxWidth(1.0F)
        val name = connection.name
        val icon: ByteArray? = connection.icon
        // The icon bytes may be null and are passed on unchanged; clicks go through
        // ConnectionIdCallback with an ActionHandler and tag 1.
        ConnectionRow(modifier, ConnectionIdCallback(callback as ActionHandler, connection, 1), icon, null,
            name, composer, 518, 8)
        composer.endReplaceableGroup()
      }
      10->{
        // This branch never compares the scope; it reads index changes from bits 4–6 of p4.
        p1 as LazyItemScope
        val index = (p2 as Number).toInt()
        val composer = p3
        var dirty = p4
        if ((p4 and 0x70) == 0) {
          dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // 0x2d1 keeps bits 0, 4, 6, 7 and 9, and 144 needs bits 4 and 7 set with the rest clear. A
        // changed index (32, leaving bit 4 clear) or any of bits 0, 6 or 9 set in p4 forces a
        // redraw.
        if ((dirty and 0x2d1) == 144 && composer.skipping) {
          composer.skipToGroupEnd()
          return
        }
        // IndexedItemAction gets the whole items list plus the index rather than just the project.
        // No replaceable group wraps this branch.
        ProjectRow((items[index] as ProjectUiWrapper).project, IndexedItemAction(callback, items, index, 2),
            composer, 8)
        // Runs after each project row with the same arguments as in the section branch.
        com.google.firebase.messaging.r_2.F(null, 0L, 0.0F, 0.0F, composer, 0, 15)
      }
      11->{
        val scope = p1 as LazyItemScope
        val index = (p2 as Number).toInt()
        val composer = p3
        var dirty = p4
        if ((p4 and 6) == 0) {
          dirty = dirty or (if (composer.changed(scope)) 4 else 2)
        }
        if ((p4 and 0x30) == 0) {
          dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        if ((dirty and 0x93) == 146 && composer.skipping) {
          composer.skipToGroupEnd()
          return
        }
        val connection = items[index] as CommunityConnection
        composer.startReplaceableGroup(-911625306)
        val modifier = Modifier.fillMaxWidth(1.0F)
        val name = connection.name
        val icon: ByteArray? = connection.icon
        // The layout matches branch 9, but callback must be a ConnectionHandler and the tag is 3,
        // so the two lists share rows yet route clicks differently.
        ConnectionRow(modifier, ConnectionIdCallback(callback as ConnectionHandler, connection, 3), icon,
            null, name, composer, 518, 8)
        composer.endReplaceableGroup()
      }
      12->{
        p1 as LazyItemScope
        val index = (p2 as Number).toInt()
        val composer = p3
        var dirty = p4
        if ((p4 and 0x70) == 0) {
          dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        if ((dirty and 0x2d1) == 144 && composer.skipping) {
          composer.skipToGroupEnd()
          return
        }
        val location = items[index] as FavoriteLocationUi
        val title = location.title
        composer.startReplaceableGroup(-1543836761)
        // Both changed calls always run because or does not short-circuit; a new callback, or a
        // different location object at this index, rebuilds the action.
        val invalid = composer.changed(callback) or composer.changed(location)
        var onClick = composer.rememberedValue()
        if (invalid || onClick === Composer.Empty) {
          onClick = ItemAction(29, callback, location)
          composer.updateRememberedValue(onClick)
        }
        val onClickAction = onClick as Function0<*>
        composer.endReplaceableGroup()
        FavoriteLocationRow(title, location.address, onClickAction, composer, 0)
      }
      13->{
        p1 as LazyItemScope
        val index = (p2 as Number).toInt()
        val composer = p3
        var dirty = p4
        if ((p4 and 0x70) == 0) {
          dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        if ((dirty and 0x2d1) == 144 && composer.skipping) {
          composer.skipToGroupEnd()
          return
        }
        val stop = items[index] as FavoriteStopOrPoiUi
        val title = stop.title
        // ActionRunner is not remembered, so FavoriteStopRow gets a new action object on every
        // composition of this row.
        val onClick = ActionRunner(0, callback, stop)
        FavoriteStopRow(title, stop.locationPin, onClick, composer, 64)
      }
      else->{
        val scope = p1 as LazyItemScope
        val index = (p2 as Number).toInt()
        val composer = p3
        var dirty = p4
        if ((p4 and 6) == 0) {
          dirty = dirty or (if (composer.changed(scope)) 4 else 2)
        }
        if ((p4 and 0x30) == 0) {
          dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        if ((dirty and 0x93) == 146 && composer.skipping) {
          composer.skipToGroupEnd()
          return
        }
        // Reached for every id not matched above, so items must hold TransactionReceipt.
        val receipt = items[index] as TransactionReceipt
        composer.startReplaceableGroup(-200297760)
        // The inner group holds only the remembered callback; the outer one spans the whole
        // receipt row.
        composer.startReplaceableGroup(1240465360)
        val callbackChanged = composer.changed(callback)
        var onSelect = composer.rememberedValue()
        if (callbackChanged || onSelect === Composer.Empty) {
          // Rebuilt only when callback changes, and callback must be a ReceiptActions.
          onSelect = DispatchingCallback(3, callback as ReceiptActions)
          composer.updateRememberedValue(onSelect)
        }
        val onSelectCallback = onSelect as Function1<*, *>
        composer.endReplaceableGroup()
        com.google.firebase.messaging.e_2.u(receipt, onSelectCallback, composer, 8)
        // Unlike the calls in branches 5 and 10, this one passes a theme color as its second
        // argument and 13 as its last argument instead of 15.
        com.google.firebase.messaging.r_2.F(null, themeColor(2131035110, composer), 0.0F, 0.0F, composer,
            0, 13)
        composer.endReplaceableGroup()
      }
    }
  }
}
