/*
 * Builds the content for one slot, with kind choosing what to build; compact, content and data
 * carry different meanings in each branch and are cast to that branch's types inside invoke. Kind
 * 0 draws a label with an optional icon, and kinds 1 and 2 draw top bar rows. Kind 3 draws nothing
 * and returns a scroll Modifier, and any other kind calls e with a scale derived from the
 * invocation argument. The secondary constructors fix the kind and the order of the stored values
 * for the scroll and button cases. Callers using the primary constructor must pair each kind with
 * the value types its branch casts to, or invoke throws a ClassCastException.
 */
package app.ui2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.model.TopBarHeader
import app.model.TopBarTitle
import app.theme.appFontFamily
import app.ui.badge.HeaderBadgeIcon
import app.ui.flags.FlagValueProvider
import app.ui.navigation.NavigationAction
import app.ui.navigation.NavigationIconSlot
import app.ui.scroll.ScrollerDeltaConsumer
import app.ui.scroll.ScrollerPosition
import app.ui.scroll.ScrollerScrollableState
import com.quavatra.biz.api.msc.model.AvailabilityProbability
import app.compose.content2.e

// スロットに割り当てる個々の内容を生成する
// kind 0: ボタンの中身、1・2: トップバーの中身、3: スクロール用の修飾子、それ以外: 透明度付きのタイトル
class ContentSlotLambda(val compact: Boolean, val content: Any?, val data: Any?, val kind: Int) : @Composable (Any?) -> Any? {
    /**
     * Stores the ScrollerPosition as content and the interaction source as data, which is where
     * the kind 3 branch casts them back from.
     */
    constructor(scrollerPosition: ScrollerPosition, compact: Boolean, interactionSource: MutableInteractionSource?) : this(compact, scrollerPosition, interactionSource, 3)
    /**
     * topMarker becomes content, which kind 0 reads as a drawable resource id, and shortLabel
     * becomes data, which kind 0 reads as the label text.
     */
    constructor(compact: Boolean, topMarker: Int?, unused: Boolean, shortLabel: String) : this(compact, topMarker, shortLabel, 0)

    @Composable
    override fun invoke(target: Any?): Any? {
        // Kinds 0, 1 and 2 and the default branch return Unit after emitting UI, while kind 3
        // returns a Modifier that the caller must apply itself.
        when (kind) {
            0 -> {
                // In compact mode only a spacer sized 6 is emitted, so neither the icon nor the
                // label is drawn.
                if (compact) {
                    FlagValueProvider.renderSpacer(6)
                } else {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // A null resource id drops the icon and its 6 dp gap, leaving only the
                        // centered text.
                        val iconRes = content as Int?
                        if (iconRes != null) {
                            Icon(painter = painterResource(iconRes), contentDescription = null, modifier = Modifier.size(20.dp))
                            Spacer(Modifier.width(6.dp))
                        }
                        // The cast throws if data is null or not a String, so this kind needs
                        // label text even when there is no icon.
                        Text(text = data as String, style = TextStyle(fontWeight = FontWeight.Y, fontFamily = appFontFamily(), textAlign = TextAlign.Center))
                    }
                }
                return Unit
            }

            1 -> {
                Row(modifier = Modifier.padding(horizontal = 6.dp), verticalAlignment = Alignment.CenterVertically) {
                    // Here content must be a () -> Unit for the navigation icon, which animates in
                    // and out with compact; when it is shown, both rows below move their start
                    // padding from 6 dp to 12 dp.
                    AnimatedVisibility(visible = compact, content = NavigationIconSlot(content as () -> Unit, 9))
                    Column {
                        // A null header leaves both rows empty, because every part is read through
                        // a safe call.
                        val header = data as TopBarHeader?
                        Row(
                            modifier = Modifier.fillMaxWidth().padding(start = if (compact) 12.dp else 6.dp),
                            horizontalArrangement = Arrangement.spacedBy(6.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            val availability = header?.availability
                            if (availability != null) {
                                // Each of the three availability levels picks its own colour
                                // resource for the 6 dp dot, and the when covers all three values,
                                // so no else branch is needed.
                                val colorRes = when (availability) {
                                    AvailabilityProbability.LOW -> 2131034328
                                    AvailabilityProbability.MEDIUM -> 2131034141
                                    AvailabilityProbability.HIGH -> 2131035089
                                }
                                Box(Modifier.size(6.dp).background(colorResource(colorRes), CircleShape))
                            }
                            val title = header?.title
                            if (title != null) {
                                Text(
                                    text = title,
                                    modifier = Modifier.fillMaxWidth(),
                                    color = colorResource(2131034241),
                                    fontSize = 20.sp,
                                    fontWeight = FontWeight.f,
                                    letterSpacing = 0.sp,
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 1
                                )
                            }
                        }
                        // The second row holds the optional badge, the subtitle and the detail
                        // group, and it keeps 16 dp free at the end.
                        Row(modifier = Modifier.padding(start = if (compact) 12.dp else 6.dp, end = 16.dp), verticalAlignment = Alignment.CenterVertically) {
                            val badge = header?.badge
                            if (badge != null) {
                                HeaderBadgeIcon(badge)
                                Spacer(Modifier.width(4.dp))
                            }
                            val subtitle = header?.subtitle
                            if (subtitle != null) {
                                Text(text = subtitle, style = MaterialTheme.typography.j)
                            }
                            // The separator dot and the detail appear only when both detail and
                            // subtitle are set. For example, a detail with no subtitle draws
                            // nothing after the badge, and a subtitle with a null detail draws
                            // only the subtitle.
                            if (header?.detail != null && header.subtitle != null) {
                                Spacer(Modifier.width(6.dp))
                                Box(Modifier.size(4.dp).clip(CircleShape).background(colorResource(2131035104), RectangleShape))
                                Spacer(Modifier.width(6.dp))
                                val detailIcon = header.detailIcon
                                if (detailIcon != null) {
                                    // The detail icon is optional, but the 6 dp gap after it is
                                    // kept either way.
                                    BitmapImage(Modifier.size(12.dp), detailIcon)
                                }
                                Spacer(Modifier.width(6.dp))
                                // The guard above already ensures detail is non-null, so the
                                // empty-string fallback only satisfies the type.
                                Text(text = header.detail ?: "", overflow = TextOverflow.Ellipsis, maxLines = 1, style = MaterialTheme.typography.j)
                            }
                        }
                    }
                }
                return Unit
            }

            2 -> {
                Row(modifier = Modifier.fillMaxHeight().padding(horizontal = 6.dp), verticalAlignment = Alignment.CenterVertically) {
                    // Unlike kind 1, this branch takes the navigation action from data as a
                    // NavigationAction and takes the title from content.
                    AnimatedVisibility(visible = compact, content = NavigationIconSlot(data as NavigationAction, 11))
                    // A null TopBarTitle or a null title leaves only the navigation icon slot in
                    // the row.
                    val title = (content as TopBarTitle?)?.title
                    if (title != null) {
                        Text(
                            text = title,
                            modifier = Modifier.fillMaxWidth().padding(start = if (compact) 12.dp else 6.dp),
                            color = colorResource(2131034241),
                            fontSize = 20.sp,
                            fontWeight = FontWeight.Y
                        )
                    }
                }
                return Unit
            }

            3 -> {
                val scrollerPosition = content as ScrollerPosition
                val isRtl = LocalLayoutDirection.current == LayoutDirection.Rtl
                // This is true for vertical scrolling and for horizontal scrolling in
                // left-to-right layouts. Only a horizontal scroller in a right-to-left layout
                // scrolls unreversed.
                val reverseDirection = scrollerPosition.orientation.value == Orientation.Vertical || !isRtl
                // The delta consumer is rebuilt only when a different ScrollerPosition object
                // arrives.
                val consumeDelta = remember(scrollerPosition) { ScrollerDeltaConsumer(scrollerPosition, 16) }
                val latestConsumeDelta = rememberUpdatedState(consumeDelta)
                // The ScrollableState is created once and reaches the consumer through
                // rememberUpdatedState, so a rebuilt consumer takes effect without replacing the
                // state that scrollable holds.
                val scrollableState = remember { ScrollableState { delta -> latestConsumeDelta.value(delta) } }
                val wrappedState = remember(scrollableState, scrollerPosition) { ScrollerScrollableState(scrollableState, scrollerPosition) }
                // Gestures are enabled only when compact is true and maxOffset is not exactly 0f;
                // with a maxOffset of 0f, drags are ignored even in compact mode.
                return Modifier.scrollable(
                    state = wrappedState,
                    orientation = scrollerPosition.orientation.value,
                    enabled = compact && scrollerPosition.maxOffset.floatValue != 0f,
                    reverseDirection = reverseDirection,
                    interactionSource = data as MutableInteractionSource?
                )
            }

            else -> {
                // Here target must be a Float, because the cast throws otherwise. Compact forces a
                // scale of 1f; for example, a target of 0.5f gives a scale of 0.5 when not compact
                // and 1 when compact.
                val factor = target as Float;
                // Both content and data must be ComposableLambda instances for the call to e.
                val scale = if (compact) 1f else factor; e(content as ComposableLambda, data as ComposableLambda, scale); return Unit
            }
        }
    }
}
