package links

/**
 * A link inside a text: the part of the text that is [label] opens [url] when tapped.
 */
data class TextLink(val label: String, val url: String)
