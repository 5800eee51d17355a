package app.text.links

// Names of Compose text link classes, joined to the library classes.
typealias AnnotatedRange<T> = androidx.compose.ui.text.AnnotatedString.Range<T>
typealias UrlLink = androidx.compose.ui.text.LinkAnnotation.Url
typealias ClickableLink = androidx.compose.ui.text.LinkAnnotation.Clickable
