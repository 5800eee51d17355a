package app.editing

// Renamed Compose ui-text input edit commands, joined to the library classes.
typealias CommitTextCommand = androidx.compose.ui.text.input.CommitTextCommand
typealias ComposingRegionCommand = androidx.compose.ui.text.input.SetComposingRegionCommand
typealias DeleteAllCommand = androidx.compose.ui.text.input.DeleteAllCommand
typealias DeleteCodePointsCommand = androidx.compose.ui.text.input.DeleteSurroundingTextInCodePointsCommand
typealias DeleteSurroundingCommand = androidx.compose.ui.text.input.DeleteSurroundingTextCommand
typealias EditCommand = androidx.compose.ui.text.input.EditCommand
typealias FinishComposingTextCommand = androidx.compose.ui.text.input.FinishComposingTextCommand
typealias SelectionCommand = androidx.compose.ui.text.input.SetSelectionCommand
typealias SetComposingTextCommand = androidx.compose.ui.text.input.SetComposingTextCommand
