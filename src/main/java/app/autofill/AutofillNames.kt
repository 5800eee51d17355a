@file:OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)

package app.autofill

// Renamed names of Compose ui autofill classes, joined to the library classes.
typealias Autofill = androidx.compose.ui.autofill.Autofill
typealias AutofillNode = androidx.compose.ui.autofill.AutofillNode
