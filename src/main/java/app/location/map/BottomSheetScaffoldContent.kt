/*
 * Lays out a screen under a bottom sheet. An app bar fed by the current location detail data sits
 * on top, and a location screen below it is padded at the bottom by the sheet's peek offset. The
 * state holder passed as contentCallbackFlowList feeds the app bar and is also handed to a
 * SwitchLambda. The mapper's onLocationDetailLoaded is wired in as the screen's map callback.
 */
package app.location.map

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.navigation.ViewModelCallback
import app.appbar.appBarWithBottomSheet
import app.geo.LocationDetailsAppBarData
import app.location.detail.LocationScreen
import app.map.marker.MarkerClickLambda
import app.scaffold.FluidGoBottomSheetScaffoldState
import app.lambda.SwitchLambda
import app.units.dpOf

@Composable
fun BottomSheetScaffoldContent(
    sheetState: FluidGoBottomSheetScaffoldState,
    onDismissRequest: ViewModelCallback,
    peekOffset: Int,
    contentCallbackFlowList: MutableState<LocationDetailsAppBarData?>,
    identifier: String,
    onMarkerClick: MarkerClickLambda,
    `this$0`: LocationMarkerMapper
) {
    Column(modifier = Modifier.fillMaxSize()) {
        // Reading contentCallbackFlowList.value here, during composition, makes the app bar
        // recompose when that state changes; a null value is passed through as it is.
        appBarWithBottomSheet(
            data = contentCallbackFlowList.value,
            sheetState = sheetState.bottomSheetState,
            onDismissRequest = onDismissRequest
        )

        // keep the content above the peeking bottom sheet
        Column(modifier = Modifier.padding(bottom = dpOf(peekOffset))) {
            LocationScreen(
                identifier = identifier,
                paddingValues = true,
                onMarkerClick = onMarkerClick,
                map = `this$0`::onLocationDetailLoaded,
                selectAll = DetailStateSelector.SELECT_ALL,
                selectList = DetailStateSelector.SELECT_LIST,
                selectSituation = DetailStateSelector.SELECT_SITUATION,
                selectParam = remember {
                    // remember keeps one SwitchLambda for the life of this composition, so
                    // recompositions reuse it with the state object it first captured.
                    SwitchLambda(
                        2,
                        contentCallbackFlowList
                    )
                },
                anonSelector = onDismissRequest
            )
        }
    }
}
