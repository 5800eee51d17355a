/*
 * Shows the text i.K returns for R.string.lbl_signin in a bold style with an 18 sp line height; as
 * a RowScope extension it can only be called inside a Row.
 */
package app.rewards.points
import com.quavatra.android.fluidhub.R

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import com.google.firebase.components.i
import styles.asBoldStyle

@Composable
fun RowScope.ButtonLabel() {
    Text(
        i.K(R.string.lbl_signin),
        style = MaterialTheme.typography.j.asBoldStyle().copy(
            lineHeight = 18.sp
        )
    )
}
