/*
 * Bundles seven unrelated two-argument bodies behind one Function2 class, with caseIndex choosing
 * the body on every call and captured plus flag supplying that body's extra input. Cases 0 and 1
 * search a CharSequence from a start index and report a match as an (index, length) pair, or null
 * if there is none. Cases 2 to 5 treat the two arguments as a Composer and a changed mask and emit
 * Compose UI through compose. Every other index compares two GeoPoints and may start a route
 * update on a RouteViewModel.
 */
package app.ui.lambda

import android.location.Location
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import com.quavatra.android.fluidhub.ui.feature.auth.email_sent.EmailSentActivity
import controls.ToggleCheckbox
import geo.GeoPoint
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.launch
import progress.LoadingIndicator
import routes.RouteViewModel
import screens.EmailSentScreen
import styles.labelStyle
import texts.HintText

// Shared two-argument lambda; caseIndex selects which body runs.
class SwitchLambda(
    val captured: Any?,
    val flag: Boolean,
    val caseIndex: Int
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * Takes the same three values with flag first, so either argument order builds an identical
     * instance.
     */
    constructor(flag: Boolean, captured: Any?, caseIndex: Int) : this(captured, flag, caseIndex)

    // Runs a composable body against the composer handed to this lambda.
    private fun compose(composer: Composer, changed: Int, content: @Composable () -> Unit) {
        (content as (Composer, Int) -> Unit).invoke(composer, changed)
    }

    /**
     * Each case casts captured to the type its body expects, so a caseIndex paired with a
     * different captured type throws ClassCastException; any index outside 0 to 5, negatives
     * included, runs the GeoPoint body.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        return when (caseIndex) {
            // Every match is one character, so the length is always 1; searching "a,b" for ','
            // from 0 gives Pair(1, 1).
            0 -> {
                val cs = first as CharSequence
                val start = (second as Number).toInt()
                val chars = captured as CharArray
                val ignore = flag
                val index = cs.indexOfAny(chars, start, ignore)
                if (index < 0) null else Pair(index, 1)
            }
            // findAnyOf returns the index and the matched string, which becomes (index, length) in
            // the same shape as case 0; searching "foo bar" for "bar" gives Pair(4, 3).
            1 -> {
                val cs = first as CharSequence
                val start = (second as Number).toInt()
                val strings = captured as List<String>
                val ignore = flag
                val result = cs.findAnyOf(strings, start, ignore)
                if (result != null) Pair(result.first, result.second.length) else null
            }
            // flag is the checkbox state and captured receives each toggle, so the caller owns the
            // checked value and must recompose with a new flag.
            2 -> compose(first as Composer, (second as Number).toInt()) {
                Column(modifier = Modifier.padding(top = 12.dp, bottom = 4.dp)) {
                    Text(
                        text = stringResource(2131888440),
                        modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp),
                        style = MaterialTheme.typography.body1
                    )
                    Row(
                        modifier = Modifier.padding(vertical = 6.dp),
                        horizontalArrangement = Arrangement.spacedBy(6.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        ToggleCheckbox(
                            checked = flag,
                            onCheckedChange = captured as (Boolean) -> Unit
                        )
                        // weight(1f) makes the label take the width the checkbox leaves in the
                        // row.
                        Text(
                            text = stringResource(2131888439),
                            modifier = Modifier.weight(1f),
                            style = labelStyle(MaterialTheme.typography.body1)
                        )
                    }
                    HintText(
                        Modifier.padding(horizontal = 8.dp).padding(bottom = 6.dp),
                        stringResource(2131888438),
                        null,
                        5
                    )
                }
            }
            3 -> compose(first as Composer, (second as Number).toInt()) {
                // The screen always receives !flag and flag, so those two boolean arguments are
                // never equal.
                val activity = captured as EmailSentActivity
                EmailSentScreen(
                    activity.email,
                    !flag,
                    flag,
                    activity.viewModel::onResendClick,
                    activity.viewModel::onBackToLoginClick
                )
            }
            4 -> compose(first as Composer, (second as Number).toInt()) {
                // While flag is true a spinner replaces the clear icon, so clearing is unavailable
                // during loading.
                if (flag) {
                    LoadingIndicator(modifier = Modifier.size(20.dp), strokeWidth = 2)
                } else {
                    val state = captured as MutableState<String>
                    // remember keeps one click lambda across recompositions; clicking sets the
                    // captured text state to the empty string.
                    val onClear = remember { { state.value = "" } }
                    Icon(
                        imageVector = Icons.Filled.Clear,
                        contentDescription = null,
                        modifier = Modifier.size(24.dp).clickable(onClick = onClear),
                        tint = MaterialTheme.colors.onSurface
                    )
                }
            }
            5 -> compose(first as Composer, (second as Number).toInt()) {
                // flag switches the content alpha between high and disabled for everything the
                // captured composable draws.
                CompositionLocalProvider(
                    LocalContentAlpha provides if (flag) ContentAlpha.high else ContentAlpha.disabled
                ) {
                    (captured as @Composable () -> Unit)()
                }
            }
            else -> {
                val origin = first as GeoPoint
                val destination = second as GeoPoint
                // distanceBetween writes the distance in metres to index 0 and, when the array is
                // long enough, the initial and final bearings to indices 1 and 2.
                val distance = FloatArray(3)
                Location.distanceBetween(
                    origin.latitude,
                    origin.longitude,
                    destination.latitude,
                    destination.longitude,
                    distance
                )
                val viewModel = captured as RouteViewModel
                // toInt truncates, so 3000.9 m becomes 3000 and still updates, while 5000 m
                // returns Unit and changes nothing.
                if (distance[0].toInt() > 3000L) {
                    Unit
                } else {
                    // viewModelScope ties the update to the view model's lifetime, and the call
                    // returns the launched Job rather than waiting for the update.
                    viewModel.viewModelScope.launch {
                        viewModel.updateRoute(origin, destination, flag)
                    }
                }
            }
        }
    }
}
