/*
 * Two search UI pieces sharing one package: a class that holds a nullable query and a change
 * callback and renders a shared search field, and a composable that shows a label above a text
 * field bound to a query. Neither keeps the query itself. Edits and clears go straight to
 * onQueryChange, so the caller owns the state and must pass the new value back in.
 */
package app.booking.ui3

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.unit.dp
import app.ui2.ComposeComponents

class PlaceSearchContent(
    private val query: String?,
    private val onQueryChange: (String) -> Unit
) {

    @Composable
    fun Content() {
        // Keyed on onQueryChange so the clear lambda is rebuilt only when the callback changes;
        // clearing reports an empty string, not null.
        val onClick = remember(onQueryChange) { { onQueryChange("") } }
        // The second flag is true only when query is null; the other arguments are fixed here.
        ComposeComponents.SearchField(null, query == null, false, onClick)
    }
}

@Composable
internal fun PlaceSearchField(
    query: String,
    onQueryChange: (String) -> Unit
) {
    Column(modifier = Modifier.fillMaxWidth().padding(8.dp)) {
        Text(
            text = stringResource(2131888321),
            color = MaterialTheme.colors.onSurface,
            style = MaterialTheme.typography.body2
        )
        // Shows exactly the query it is given, with no local copy, so typing has no visible effect
        // until the caller updates query; input starts sentences with a capital.
        TextField(
            value = query,
            onValueChange = onQueryChange,
            modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
            textStyle = MaterialTheme.typography.body2,
            placeholder = { PlaceSearchPlaceholder() },
            keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Sentences)
        )
    }
}
