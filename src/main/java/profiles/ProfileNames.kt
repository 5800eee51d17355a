package profiles

// Renamed name of a profileinstaller callback interface, joined to the library interface.
typealias InstallCallback = androidx.profileinstaller.ProfileInstaller.DiagnosticsCallback
