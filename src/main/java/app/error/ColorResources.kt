package app.error

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource

/** The colour resource [id] as a Compose colour: the library's colorResource under the name nine screens import. */
@Composable
fun resolveColor(id: Int): Color = colorResource(id)
