/*
 * Renders one indexed item whose kind depends on caseIndex: case 0 draws a map option row, and any
 * other value draws a trip detail page. The untyped constructor fields are cast differently per
 * case. Case 0 expects a list of SettingItem, a map entry, a map of sections and a
 * MapOptionToggleCallback. Other cases expect a State holding RouteDetailViewState, a
 * SheetLayoutState, a MutableIntState and a RouteDetailActivity, and a mismatched pairing fails
 * with ClassCastException. In both cases p2 carries the index and p1 is not read.
 */
package app.map4

import android.content.res.Resources
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.map3.SettingItem
import app.map3.MapItemType
import app.ui.screens.SharedUi
import app.trip.ui.TripDetailsUi
import app.trip2.RouteDetailViewState
import app.colorspace.DispatchLambda
import app.coroutine.SwitchLambda
import app.lambdas2.MultiLambda
import app.ridesharing2.IntSetterLambda
import app.detail.PageIndexLambda
import app.sheet.SheetLayoutState
import app.ui10.ComposeUtils
import app.ui.common2.ImageCard
import app.repository.ListUtils
import com.quavatra.android.fluidhub.ui.feature.route.detail.RouteDetailActivity
import com.google.firebase.components.i
import com.google.firebase.messaging.r_2

class MapOptionSectionContent(
    private val lastIndex: Int,
    private val caseIndex: Int,
    private val items: Any,
    private val entry: Any,
    private val insetsState: Any,
    private val activity: Any,
) {
    @Composable
    operator fun invoke(p1: Any?, p2: Any?) {
        when (caseIndex) {
        0 -> {
        // p2 is the row index within this section's items list.
        val index = (p2 as Number).toInt()
        val rowIndex = index
        val item = (items as List<*>)[rowIndex] as SettingItem
        val mapEntry = entry as Map.Entry<*, *>
        // Only a section's first row carries the section heading, and the heading text is chosen
        // from the entry's key.
        if (rowIndex == 0) {
            val p = Modifier.padding(start = 16.dp, top = 16.dp, end = 0.dp, bottom = 0.dp)
            val key = mapEntry.key as MapItemType
            val labelRes = when (key) {
                MapItemType.PIN -> app.parkingtest.R.string.parking_spots
                MapItemType.ZONE -> app.parkingtest.R.string.parking_add_fees
                MapItemType.MAP_OPTION -> app.parkingtest.R.string.map_options
                MapItemType.OTHER -> app.parkingtest.R.string.error
            }
            val s = i.K(labelRes)
            Text(
                text = s,
                modifier = p,
                fontSize = 18.sp,
                fontWeight = FontWeight.Y,
            )
        }
        // The row gets a callback bound to the activity, cast as MapOptionToggleCallback, and to
        // this item.
        ListItemDivider(item, MultiLambda(7, activity as MapOptionToggleCallback, item))
        // lastIndex is this section's position among all sections. With 3 sections and 4 rows in
        // the last one, the divider is skipped only when lastIndex is 2 and rowIndex is 3.
        val lastEntryIndex = (insetsState as Map<*, *>).entries.size - 1
        // no divider after the last row of the last section
        if (lastIndex != lastEntryIndex || rowIndex != (mapEntry.value as List<*>).lastIndex) {
            val dividerColor = SharedUi.dividerColor(app.parkingtest.R.color.blacky)
            r_2.F(
                Modifier.height(1.dp).fillMaxWidth(1.0f),
                dividerColor,
            )
        }
        }
        else -> {
        val index = (p2 as Number).toInt()
        // Here p2 selects a trip page from the current RouteDetailViewState, and an index past the
        // end of trips throws.
        val state = (items as State<*>).value as RouteDetailViewState
        val detail = state.trips[index] as TripDetailsUi
        Box(modifier = Modifier.fillMaxSize()) {
            val viewState = insetsState as MutableIntState
            // Bottom padding follows the integer in viewState, converted by ListUtils.toDp. The
            // same state is handed to the footer's size-change callback below.
            val paddedModifier = Modifier.padding(
                start = 0.dp,
                top = 0.dp,
                end = 0.dp,
                bottom = ListUtils.toDp(viewState.intValue),
            )
            val tripMetadata = detail.metadata
            val activityRef = activity as RouteDetailActivity
            val onTap = DispatchLambda(activityRef, 24)
            val onClose = SwitchLambda(activityRef, 8)
            ComposeUtils.renderTripDetails(
                paddedModifier,
                tripMetadata,
                detail.tripComponents,
                detail.logbookState,
                detail.bookingButton,
                onTap,
                onClose,
            )
            // This is the sheet's current anchored offset minus lastIndex. For example, an offset
            // of 900 with lastIndex 100 gives 800, which the footer padding then divides by
            // density.
            val heightOffset =
                ((entry as SheetLayoutState).anchoredState.offset.value as Number).toFloat() - lastIndex
            val footer = detail.footer
            if (footer != null) {
                // offset is in pixels, padding expects dp
                val footerModifier = Modifier.align(Alignment.X).padding(
                    bottom = (heightOffset / Resources.getSystem().displayMetrics.density).dp,
                )
                // remember keeps one callback instance across recompositions, so onSizeChanged is
                // not handed a new object each time.
                val footerFunction = remember { IntSetterLambda(viewState, 5) }
                // The footer action receives this page's index together with the activity.
                ImageCard.render(
                    footerModifier.onSizeChanged(footerFunction),
                    footer,
                    PageIndexLambda(index, 1, activityRef),
                )
            }
        }
        }
        }
    }
}
