package app.material

// Renamed Compose Material 3 classes, joined to the library classes.
typealias ButtonDefaults = androidx.compose.material3.ButtonDefaults
typealias TextFieldDefaults = androidx.compose.material3.TextFieldDefaults
