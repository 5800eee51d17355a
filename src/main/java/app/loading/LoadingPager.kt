/*
 * Shows a centered waiting screen with a "please wait" text, a row of four images and the app
 * version text. An infinite transition sweeps a float from 0 to 4 over LoadingPagerScrollTime
 * milliseconds. Its integer part picks which entry of pageImageIds is drawn fully opaque, and the
 * others are dimmed. The sweep restarts each cycle, so with 1800 ms each image leads for about 450
 * ms in turn.
 */
package app.loading
import com.quavatra.android.fluidhub.R

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import image.NetworkImage
import app.compose.util.emphasized

/**
 * The position of each drawable in this list is the index compared against the animated page
 * value, so reordering the list changes the highlight order.
 */
internal val pageImageIds =
    listOf(
        R.drawable.img_pager_getinvolved,
        R.drawable.img_pager_greenmobility,
        R.drawable.img_pager_munich,
        R.drawable.img_pager_thankyou,
    )

@Composable
internal fun LoadingPagerContent() {
    // Cycles from 0 to 4, the integer part selects the highlighted image
    val pageTransition = rememberInfiniteTransition()
    // With linear easing the value at t ms into a cycle is 4 * t / 1800. For example, at 1000 ms
    // it is about 2.22, toInt() gives 2, and the third image is highlighted.
    val currentPage by pageTransition.animateFloat(
        initialValue = 0f,
        targetValue = 4f,
        animationSpec =
        infiniteRepeatable(
            animation = tween(durationMillis = LoadingPagerScrollTime, easing = LinearEasing),
            repeatMode = RepeatMode.Restart,
        ),
    )
    Column(
        modifier =
        Modifier
            .fillMaxSize()
            .padding(dimensionResource(id = 2131099755)),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(R.string.generic_pleaseWait),
            style = MaterialTheme.typography.bodyLarge.emphasized(),
        )
        Spacer(modifier = Modifier.height(32.dp))
        Row(
            horizontalArrangement = Arrangement.spacedBy(18.dp),
        ) {
            // Every image is drawn on each frame and only its alpha changes, so the row keeps a
            // fixed layout while the highlight moves.
            pageImageIds.forEachIndexed { index, pageImageResId ->
                NetworkImage(
                    resId = pageImageResId,
                    alpha = if (currentPage.toInt() == index) 1f else 0.25f,
                )
            }
        }
        Spacer(modifier = Modifier.height(32.dp))
        Text(
            text = stringResource(R.string.settings_appVersion),
            style = MaterialTheme.typography.bodyLarge,
        )
    }
}

/**
 * Length in milliseconds of one full sweep over all four images. Each image is highlighted for a
 * quarter of it.
 */
private const val LoadingPagerScrollTime = 1800
