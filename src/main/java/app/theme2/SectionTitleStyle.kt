package app.theme2

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle

/** The text style of a list section's title. */
@Composable
fun sectionTitleStyle(): TextStyle = MaterialTheme.typography.subtitle1
