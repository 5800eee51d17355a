/*
 * Builds the Compose pieces of a places screen: two section headers, a bordered hint box and a
 * padded column of three place entries. The header and hint pieces are LazyItemScope extensions,
 * so their @JvmField lambdas can only be invoked inside a lazy list item, while the column lambda
 * takes the padding its host supplies.
 */
package app.favorites3

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.content2.LocalTypography
import androidx.compose.material.Text
import app.util.common.PlaceEntry

object NavigationItems {

    @Composable
    fun LazyItemScope.sectionHeader() {
        Text(
            stringResource(2131886990),
            modifier = Modifier.padding(bottom = 12.dp),
            style = LocalTypography.current.headerStyle
        )
    }

    @Composable
    fun LazyItemScope.lowerSectionHeader() {
        // Top padding of 32 dp separates this header from the content above, and the bottom
        // padding of 12 dp matches the first header.
        Text(
            stringResource(2131886999),
            modifier = Modifier.padding(top = 32.dp, bottom = 12.dp),
            style = LocalTypography.current.headerStyle
        )
    }

    @Composable
    fun LazyItemScope.hintBox() {
        // The border, the clip and the background share one 12 dp rounded shape, so the tint at
        // 10% alpha stays inside the outline. Padding comes last in the chain, so it insets the
        // text inside the tinted area.
        Text(
            stringResource(2131887000),
            modifier = Modifier
                .fillMaxWidth()
                .border(1.dp, colorResource(2131034342), RoundedCornerShape(12.dp))
                .clip(RoundedCornerShape(12.dp))
                .background(colorResource(2131034342).copy(alpha = 0.1f))
                .padding(8.dp),
            lineHeight = 20.sp,
            style = LocalTypography.current.hintStyle
        )
    }

    @Composable
    fun placesContent(padding: PaddingValues) {
        // The host's padding is applied first and the 12 dp horizontal inset inside it, so the
        // entries never reach the host's edges.
        Column(
            modifier = Modifier
                .padding(padding)
                .padding(horizontal = 12.dp)
        ) {
            Spacer(Modifier.height(8.dp))
            // Each entry is wired to an empty action, so tapping it does nothing.
            PlaceEntry("Arbeit", null, NoOpAction::actionNoop)
            Spacer(Modifier.height(8.dp))
            PlaceEntry("Home", null, NoOpAction::actionNoopAlt)
            Spacer(Modifier.height(8.dp))
            PlaceEntry("Matzleinsdorferplatz", null, NoOpAction::actionNoopFinal)
            // The closing 16 dp spacer is twice the gaps between entries, leaving more room below
            // the last one.
            Spacer(Modifier.height(16.dp))
        }
    }

    /** The item bodies as composable lambdas, which ResultSpecs and SpecHolder (Java) read. */
    @JvmField val ITEM_TITLE: @Composable LazyItemScope.() -> Unit = { sectionHeader() }
    @JvmField val ITEM_NOTE: @Composable LazyItemScope.() -> Unit = { hintBox() }
    @JvmField val ITEM_DIVIDER: @Composable LazyItemScope.() -> Unit = { lowerSectionHeader() }
    @JvmField val BOTTOM_BAR: @Composable (PaddingValues) -> Unit = { placesContent(it) }
}
