/*
 * Draws one of two single-line text inputs, chosen by variant, as content for an
 * AnimatedVisibilityScope. Variant 0 shows a field with a placeholder, followed by a tinted note
 * with a rounded border. Every other variant shows a heading above a field that has both a label
 * and a placeholder. Both fields display the stored title and report each edit through
 * onValueChange without keeping any text of their own, so the caller must pass the new title back
 * in for typed text to appear. Pressing Done on the keyboard hides it through the stored
 * controller.
 */
package app.consent.ui2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

/**
 * The title is fixed for each instance, so every change of the text requires a new instance with
 * the updated value.
 */
class GroupVisibilityContent(
    val focusState: SoftwareKeyboardController?,
    val title: String,
    val onValueChange: (String) -> Unit,
    val variant: Int,
) {

    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        // Only 0 selects the field-and-note layout; any other number selects the
        // heading-and-labelled-field layout.
        when (this.variant) {
            0 -> {
                Column {
                    // The field shows the enclosing object's title and sends each edit to
                    // onValueChange. ImeAction.Done gives the keyboard a Done key that runs the
                    // remembered hide lambda, which is kept until the controller changes and does
                    // nothing when the controller is null. maxLines = 1 keeps the field one line
                    // tall, and the same color resource is used for the focused border and the
                    // label.
                    OutlinedTextField(
                        value = this@GroupVisibilityContent.title,
                        onValueChange = onValueChange,
                        modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
                        textStyle = fieldTextStyle(MaterialTheme.typography.body1),
                        placeholder = { InputPlaceholder() },
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Done),
                        keyboardActions = KeyboardActions(onDone = remember(focusState) { { focusState?.hide() } }),
                        maxLines = 1,
                        colors = TextFieldDefaults.outlinedTextFieldColors(
                            backgroundColor = MaterialTheme.colors.background,
                            focusedBorderColor = colorResource(2131034353),
                            focusedLabelColor = colorResource(2131034353),
                        ),
                    )
                    // The modifier order matters: the border is drawn first, clip then rounds the
                    // corners, the background fills the clipped shape with that border color at 10
                    // percent alpha, and the final 8dp padding keeps the text inside the border.
                    Text(
                        text = stringResource(2131888783),
                        modifier = Modifier
                            .padding(top = 12.dp)
                            .fillMaxWidth()
                            .border(1.dp, colorResource(2131034342), RoundedCornerShape(12.dp))
                            .clip(RoundedCornerShape(12.dp))
                            .background(colorResource(2131034342).copy(alpha = 0.1f))
                            .padding(8.dp),
                        style = MaterialTheme.typography.body2,
                    )
                }
            }
            else -> {
                // The heading comes before the field, so it sits 12dp above the input.
                Column {
                    Text(
                        text = stringResource(2131887095),
                        modifier = Modifier.padding(top = 12.dp),
                        color = MaterialTheme.colors.secondary,
                        style = MaterialTheme.typography.h6,
                    )
                    // This field uses the same value, callback, keyboard setup and colors as
                    // variant 0, and adds a label as well as the placeholder.
                    OutlinedTextField(
                        value = this@GroupVisibilityContent.title,
                        onValueChange = onValueChange,
                        modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
                        textStyle = fieldTextStyle(MaterialTheme.typography.body1),
                        label = { SectionInputLabel() },
                        placeholder = { SectionInputPlaceholder() },
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Done),
                        keyboardActions = KeyboardActions(onDone = remember(focusState) { { focusState?.hide() } }),
                        maxLines = 1,
                        colors = TextFieldDefaults.outlinedTextFieldColors(
                            backgroundColor = MaterialTheme.colors.background,
                            focusedBorderColor = colorResource(2131034353),
                            focusedLabelColor = colorResource(2131034353),
                        ),
                    )
                }
            }
        }
    }
}
