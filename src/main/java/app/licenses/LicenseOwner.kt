package app.licenses

import android.content.Context

/** Gives the licence loaders the application context they read the bundled licence assets with. */
class LicenseOwner(val context: Context)
