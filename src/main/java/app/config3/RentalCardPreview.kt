/*
 * Shows a full-width scooter image with 24 dp of padding above and 42 dp below, and wraps that
 * composable in an object of composable function type so it can be passed as a value.
 */
package app.config3
import com.quavatra.android.fluidhub.R

import app.ui2.Image2
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun RentalCardPreview() {
    Image2(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 24.dp, bottom = 42.dp),
        width = R.drawable.image_scooter1
    )
}

/** [RentalCardPreview] as a composable lambda: app.config3.DefaultConfig holds it. */
object RentalCardPreview : @Composable () -> Unit {
    /**
     * Calls the top-level function by its qualified name, because this object has the same name.
     */
    @Composable
    override fun invoke() = app.config3.RentalCardPreview()
}
