package app.ui9

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import app.style.asBoldStyle
import com.google.firebase.components.i

class ButtonLabelLambda {
    @Composable
    operator fun RowScope.invoke() {
        val label = i.K(2131887100)
        Text(
            text = label,
            style = asBoldStyle(MaterialTheme.typography.body2)
        )
    }

    companion object {
        val instance = ButtonLabelLambda()
    }
}
