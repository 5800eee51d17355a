/*
 * Draws one price section whose look depends on kind. The contents come as an untyped list and are
 * cast item by item to the type that kind expects: parking features, payment options, composable
 * lambdas, labeled price groups, or plain labeled prices for any other kind. If kind and contents
 * do not match, a ClassCastException is thrown during composition. The file-level suppression lets
 * it use the Compose runtime internals called in the PRICES branch.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.parking
import com.quavatra.android.fluidhub.R

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReusableComposeNode
import androidx.compose.runtime.currentCompositeKeyHash
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.callback.SeparatorLine
import app.booking.ui3.LabeledPriceRow
import app.dispatch6.TransitServiceHeader
import app.parkinginfo.ParkingFeatureItem
import app.parkinginfo.PaymentOptionItem
import app.textstyle.labeledPriceItemStyle
import com.quavatra.biz.api.msc.model.LabeledPrice
import com.quavatra.biz.api.msc.model.LabeledPriceGroup
import com.quavatra.biz.api.msc.model.ParkingFeature
import com.quavatra.biz.api.msc.model.PaymentOption

class PriceSectionContent(
    val kind: Int,
    val groups: List<Any>
) {
    @Composable
    fun Content() {
        // kind is compared against the companion values. Any number outside 0 to 3 falls through
        // to the header branch.
        when (kind) {
            // Each feature is wrapped in spacers: 16dp before the first and after the last, 8dp
            // after every other one. For three features that gives 16, item, 8, item, 8, item, 16.
            FEATURES -> groups.forEachIndexed { index, it ->
                it as ParkingFeature
                if (index == 0) {
                    Spacer(modifier = Modifier.padding(start = 16.dp))
                }
                ParkingFeatureItem(feature = it)
                Spacer(modifier = Modifier.padding(end = (if (index == groups.lastIndex) 16 else 8).dp))
            }

            // Uses the same 16/8dp spacing as FEATURES, applied to payment options.
            PAYMENTS -> groups.forEachIndexed { index, it ->
                it as PaymentOption
                if (index == 0) {
                    Spacer(modifier = Modifier.padding(start = 16.dp))
                }
                PaymentOptionItem(paymentOption = it)
                Spacer(modifier = Modifier.padding(end = (if (index == groups.lastIndex) 16 else 8).dp))
            }

            PRICES -> groups.forEach {
                it as @Composable () -> Unit

                // each content is placed in its own virtual layout node
                val compositeKeyHash = currentCompositeKeyHash
                // The update block writes the key hash read just above onto the new node, so each
                // lambda is stored under that hash.
                ReusableComposeNode<ComposeUiNode, Applier<Any>>(
                    factory = ComposeUiNode.VirtualConstructor,
                    update = {
                        set(compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
                    },
                    content = it
                )
            }

            LABELED_PRICES -> {
                Column(
                    Modifier
                        .padding(12.dp, 8.dp)
                ) {
                    // index counts groups and is used only to drop the gap after the final group.
                    // i counts the rows inside one group.
                    groups.forEachIndexed { index, group ->
                        group as LabeledPriceGroup
                        group.items.forEachIndexed { i, price ->
                            LabeledPriceRow(
                                item = price,
                                style = labeledPriceItemStyle(MaterialTheme.typography.body1)
                            )
                            // On the last row of a group that has an afterItems row, a separator
                            // is drawn. Non-last rows get a 10dp gap. The last row of a group
                            // without afterItems gets nothing after it.
                            if (i == group.items.lastIndex && group.afterItems != null) {
                                SeparatorLine(
                                    modifier = Modifier
                                        .padding(vertical = 6.dp)
                                        .fillMaxWidth()
                                )
                            } else {
                                if (i != group.items.lastIndex) {
                                    Spacer(modifier = Modifier.height(10.dp))
                                }
                            }
                        }

                        group.afterItems?.let {
                            LabeledPriceRow(
                                item = it,
                                style = MaterialTheme.typography.body1
                            )
                            // Adds 8dp after a group's extra row, or 0dp after the final group.
                            // The estimate note below still follows this spacer.
                            Spacer(
                                modifier = Modifier.height(
                                    (if (index == groups.lastIndex) 0 else 8).dp
                                )
                            )
                        }

                        // A row with a null price counts as not estimated. One estimated row is
                        // enough to show the note once for the whole group.
                        val estimated = group.items.any { it.price?.isEstimated == true }
                        if (estimated) {
                            Text(
                                text = stringResource(R.string.needs_manual_refund),
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(top = 12.dp),
                                color = MaterialTheme.colors.onSurface.copy(alpha = 0.4f),
                                style = MaterialTheme.typography.body2
                            )
                        }
                    }
                }
            }

            else -> {
                // The list is cast to List<LabeledPrice> without checking its elements.
                TransitServiceHeader(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(8.dp),
                    info = groups as List<LabeledPrice>
                )
            }
        }
    }

    companion object {
        /**
         * These are plain vals, not const, so the when branches compare them at runtime.
         */
        val FEATURES = 0

        val PAYMENTS = 1

        val PRICES = 2

        val LABELED_PRICES = 3
    }
}
