package app.booking4

import androidx.compose.runtime.Composable
import app.ui5.PriveRexDetails
import com.quavatra.biz.api.msc.model.PriveRex

@Composable
fun ProductContent(priveRex: PriveRex) {
    // Wraps PriveRexDetails for the secondary card.
    PriveRexDetails(priveRex)
}
