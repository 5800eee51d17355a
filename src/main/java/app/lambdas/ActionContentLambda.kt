/*
 * Renders one of two small layouts from the same title, subtitle and onAction values, picked by
 * kind. Kind 0 gives a horizontal row with a grey leading icon, two single-line texts and a round
 * close button. Any other value gives a centred column with an emphasized title over a full-width,
 * pill-shaped outlined button labelled with the subtitle. In both layouts onAction is the only
 * callback, and it fires from the single button. The class implements the two-argument composable
 * function shape directly, taking the Composer and the changed-flags integer.
 */
package app.lambdas

import Ll.UiComponents

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.availability3.IconVectors

import kotlin.jvm.internal.Lambda

class ActionContentLambda(
    val title: String,
    val onAction: () -> Unit,
    val subtitle: String,
    val kind: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Skips when the masked flags equal 2 and the composer allows skipping, which keeps the
        // last output. For example, changed 2 gives 2 and 11 = 2, so the group is skipped, while
        // changed 3 gives 3, so the content recomposes.
        if ((changed and 11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        when (kind) {
            0 -> {
                Row(
                    modifier = Modifier.padding(end = 8.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        modifier = Modifier.padding(6.dp).size(30.dp),
                        imageVector = IconVectors.leadingIcon(),
                        contentDescription = title,
                        tint = Color.Gray
                    )
                    // weight(1f) gives the texts all the width left after the icon and the close
                    // button, so long text is cut with an ellipsis instead of pushing the button
                    // out of the row.
                    Column(modifier = Modifier.weight(1f).padding(8.dp)) {
                        Text(
                            text = title,
                            color = MaterialTheme.colors.secondary,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = MaterialTheme.typography.body2
                        )
                        Text(
                            text = subtitle,
                            color = MaterialTheme.colors.secondary,
                            fontSize = 12.sp,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = MaterialTheme.typography.body2
                        )
                    }
                    // Modifiers apply in order: clipping before the background makes the
                    // translucent dark fill circular, and the size of 24dp then bounds the button.
                    IconButton(
                        onClick = onAction,
                        modifier = Modifier
                            .clip(CircleShape)
                            .background(Color.DarkGray.copy(alpha = 0.72f))
                            .size(24.dp)
                    ) {
                        Icon(Icons.Filled.Close, contentDescription = null, tint = Color.White)
                    }
                }
            }
            else -> {
                // The two padding calls add up to 8dp on each side, 8dp above and 4dp below.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 8.dp)
                        .padding(top = 8.dp, bottom = 4.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = title,
                        style = UiComponents.emphasized(MaterialTheme.typography.body1)
                    )
                    Spacer(Modifier.height(2.dp))
                    // RoundedCornerShape(50) rounds each corner by 50 percent of the smaller side,
                    // which gives a pill shape. One colour resource is used for both the text and
                    // the border, so they match.
                    OutlinedButton(
                        onClick = onAction,
                        modifier = Modifier.fillMaxWidth(),
                        shape = RoundedCornerShape(50),
                        colors = ButtonDefaults.outlinedButtonColors(contentColor = colorResource(2131034353)),
                        border = BorderStroke(1.dp, colorResource(2131034353))
                    ) {
                        Text(text = subtitle)
                    }
                }
            }
        }
    }
}
