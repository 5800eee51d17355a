package app.ui.text

// Renamed names of Compose ui-text classes, joined to the library classes.
typealias StyledText = androidx.compose.ui.text.AnnotatedString
typealias StyledTextBuilder = androidx.compose.ui.text.AnnotatedString.Builder
typealias TextSpan = androidx.compose.ui.text.TextRange
