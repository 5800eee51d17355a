package app.news

// Item shown when billing is not activated. `mspHotline`/`mspTitle` may be null.
data class BillingNotActivated(
    val mspHotline: String?,
    val mspTitle: String?,
    val title: String,
    val text: String
) : CopyrightItem
