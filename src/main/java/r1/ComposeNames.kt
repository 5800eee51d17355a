package r1

// Obfuscated names of Compose classes, joined to the library classes.
typealias d_2 = androidx.compose.ui.platform.coreshims.ContentCaptureSessionCompat
