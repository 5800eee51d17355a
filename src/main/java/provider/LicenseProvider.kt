package provider

/** The licence screen's source of the application context, under the name its view model uses. */
typealias LicenseProvider = app.licenses.LicenseOwner
