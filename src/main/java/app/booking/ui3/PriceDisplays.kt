/*
 * Composable helpers for showing prices. One wraps a list of labeled prices in a full-width
 * container with 12dp rounded corners and fills it with PriceSectionContent. The other stacks a
 * label and, when one can be built, a formatted amount in a top-aligned, left-aligned column.
 */
package app.booking.ui3

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.text.TextStyle
import com.quavatra.biz.api.msc.model.Currency
import com.quavatra.biz.api.msc.model.LabeledPrice
import app.format.DisplayFormatter
import app.parking.PriceSectionContent

object PriceDisplays{
    private val priceEuro = Currency("EUR","Euro","Euros")
    @Composable
    fun showItems(priceBreakdown: List<LabeledPrice>){
        // Passes c a full-width modifier, a 12dp rounded shape and a content lambda that renders
        // the whole breakdown list.
        com.google.firebase.components.i.c(Modifier.fillMaxWidth(), RoundedCornerShape(12.dp)) {
            PriceSectionContent(priceBreakdown)
        }
    }


    @Composable
    fun showLabeledPrice(labeledPrice: LabeledPrice, textStyle: TextStyle){
        val context = LocalContext.current
        // Formatted amount, only when both amount and currency are known
        val formatted = remember(labeledPrice.price){
            labeledPrice.price?.let { price->
                val amount = price.amount
                val currency = price.currency
                // A missing amount or currency gives null, which hides the second Text;
                // isEstimated and the context are forwarded to the formatter.
                if(amount != null && currency != null) DisplayFormatter.formatAmount(amount, currency, price.isEstimated, context) else null
            }
        }
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // The label is always shown, in the same style as the amount beneath it.
            Text(
                text = labeledPrice.label,
                style = textStyle
            )
            // Renders only when formatting produced a string, so a price without amount or
            // currency shows the label alone.
            formatted?.let{
                Text(
                    text = it,
                    style = textStyle
                )
            }
        }
    }



}
