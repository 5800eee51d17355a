package text

// Names of Compose text classes, joined to the library classes.
typealias TextRange = androidx.compose.ui.text.TextRange
typealias TextRanges = androidx.compose.ui.text.TextRange
typealias Paragraphs = androidx.compose.ui.text.MultiParagraph
typealias LayoutResult = androidx.compose.ui.text.TextLayoutResult
typealias Containments = androidx.compose.ui.text.TextInclusionStrategy.Companion
