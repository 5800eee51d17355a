/*
 * Builds composable lambdas for parking screens: a scaffold with a back icon around the parking
 * boxes list, and a details card for one parking product. Each function captures its arguments and
 * returns a lambda that draws nothing until it runs in composition. The callbacks are forwarded
 * unchanged to the content lambdas. The details card stacks a plate and action row, an optional
 * info row, a tinted box of labeled values and an optional footer with a divider.
 */
package app.parking.ui
import com.quavatra.android.fluidhub.R

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.common.NavigationIconLambda
import app.error.renderLabeledValue
import app.error.renderParkingDetails
import app.error.resolveColor
import app.parkingboxes.ParkingBoxesState
import app.parkingcontent.ParkingBoxesContentLambda
import app.shared.util.ImageHelpers
import app.shared.util.SharedHelpers
import app.state.ItemsState
import app.widgets.TextBlocks
import com.quavatra.biz.api.msc.model.ProductParkingDetails
import com.google.firebase.components.AppUtils
import com.google.firebase.messaging.ScreenScaffold
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

internal object ParkingDetailsContent {

    /**
     * onBack goes both to the scaffold and to the navigation icon, so both trigger the same
     * callback. Each rememberComposableLambda gets its own numeric key. The trailing integers are
     * passed to renderScreen as given.
     */
    fun parkingBoxesScreen(
        onBack: Function0<Unit>,
        state: ParkingBoxesState,
        itemsState: ItemsState,
        onAction: Function0<Unit>,
        onItemClick: Function1<Any?, Unit>,
        onItemChange: Function2<Any?, Any?, Unit>,
        onItemSelect: Function1<Any?, Unit>,
        onItemLink: Function1<Any?, Unit>,
    ): @Composable () -> Unit = {
        val composer = currentComposer
        // Screen with an empty title, a back navigation icon and the parking boxes list as body
        ScreenScaffold.renderScreen(
            "", null, false, false, true, MaterialTheme.colorScheme.surface, onBack,
            rememberComposableLambda(-1869002612, true, NavigationIconLambda(onBack, 23)),
            null, null, null, 0L, null,
            rememberComposableLambda(
                -718236004, true,
                ParkingBoxesContentLambda(state, itemsState, onAction, onItemClick, onItemChange, onItemSelect, onItemLink)
            ),
            composer, 12607494, 3072, 7950
        )
    }

    /**
     * Every text parameter may be null. Only the license plate, infoText and footerText change the
     * layout, while costCenter, employee, note and separator are handed to renderLabeledValue even
     * when they are null.
     */
    fun parkingDetails(
        footerText: String?,
        infoText: String?,
        details: ProductParkingDetails,
        onClick: Function0<Unit>,
        costCenter: String?,
        separator: String?,
        employee: String?,
        note: String?,
    ): @Composable () -> Unit = {
        val composer = currentComposer
        Column {
            Column(Modifier.fillMaxWidth().padding(8.dp)) {
                Row(Modifier.fillMaxWidth(), Arrangement.SpaceBetween, Alignment.CenterVertically) {
                    // Copied into a local so that the null check smart-casts it. A property of a
                    // type from another module cannot be smart-cast directly.
                    val licensePlate = details.licensePlate
                    if (licensePlate != null) {
                        SharedHelpers.showDetailLine(null, licensePlate, composer, 0)
                    } else {
                        // Keeps the action at the end when there is no license plate
                        Spacer(Modifier.weight(1f))
                    }
                    // This is always shown and receives onClick. SpaceBetween pins it to the end
                    // of the row whether or not a plate precedes it.
                    renderParkingDetails(onClick, composer, 0)
                }
                // The info row supplies an 8 dp gap through its bottom padding. Without infoText,
                // the 8 dp spacer below keeps the same gap above the labeled-value box.
                if (infoText != null) {
                    Row(Modifier.fillMaxWidth().padding(bottom = (8).dp), Arrangement.spacedBy(4.dp), Alignment.CenterVertically) {
                        val tint = MaterialTheme.colorScheme.onSurface
                        // A 16 dp icon tinted with onSurface through SrcIn, which replaces the
                        // image's own colors with the theme color and keeps its shape.
                        ImageHelpers.showImage(
                            Modifier.size(16.dp), null, null, 2131165668, null, null, null, null,
                            ColorFilter.tint(tint, BlendMode.SrcIn), 0f, null, null, composer, 6, 0, 3830
                        )
                        // Drawn at 60% of onSurface's opacity, so it is dimmer than the icon
                        // beside it, which uses full onSurface.
                        Text(infoText, color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f), style = MaterialTheme.typography.labelLarge)
                    }
                } else {
                    Spacer(Modifier.height(8.dp))
                }
                // The clip comes before the background, so the half-transparent fill follows the 8
                // dp rounded corners even though the background itself is drawn with a rectangle
                // shape.
                Box(
                    Modifier.fillMaxWidth()
                        .clip(RoundedCornerShape(8.dp))
                        .background(MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.5f), RectangleShape)
                ) {
                    Row(Modifier.padding(8.dp), Arrangement.spacedBy(24.dp), Alignment.CenterVertically) {
                        // From left to right the row shows cost center, separator, employee,
                        // separator, note, spaced 24 dp apart. Separator entries get no label and
                        // pass 5 as their last argument, where the labeled entries pass 1.
                        renderLabeledValue(null, costCenter, AppUtils.getStringResource(R.string.shared_label_costcenter, composer), composer, 48, 1)
                        renderLabeledValue(null, separator, null, composer, 48, 5)
                        renderLabeledValue(null, employee, AppUtils.getStringResource(R.string.shared_label_employee, composer), composer, 48, 1)
                        renderLabeledValue(null, separator, null, composer, 48, 5)
                        renderLabeledValue(null, note, AppUtils.getStringResource(R.string.shared_label_note, composer), composer, 48, 1)
                    }
                }
            }
            // The divider and the footer appear only together. With a null footerText, the column
            // ends after the labeled-value box.
            if (footerText != null) {
                // One pixel divider above the footer text
                Spacer(Modifier.height(1.dp).fillMaxWidth().background(resolveColor(2131035110, composer), RectangleShape))
                Column(Modifier.fillMaxWidth().padding(8.dp)) {
                    TextBlocks.show(null, footerText, null, 5, composer, 384, 1)
                }
            }
        }
    }
}
