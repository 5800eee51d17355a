package licenses

/** The licence screen's source of the application context, under the name the dependency factory uses. */
typealias LicensesProvider = app.licenses.LicenseOwner
