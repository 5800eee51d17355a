package com.quavatra.android.fluidhub.common.config

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ThirdPartyProjectParcelable(
    val description: String? = null,
    val developers: List<String>? = null,
    val licenses: List<LicenseObjectParcelable>,
    val project: String,
    val url: String? = null,
    val version: String? = null,
    val year: String? = null
) : Parcelable {
    /**
     * Returns a comma-separated string documenting all developers, or null if no developers are specified.
     */
    val developerNames: String?
        get() {
            return developers?.joinToString(", ")
        }

    /**
     * Returns a human-readable string documenting all licenses of this project.
     */
    val licenseNames: String
        get() {
            // An empty licenses list gives an empty string; two licenses give "A & B".
            return licenses.joinToString(" & ") { it.license }
        }

    /**
     * Returns a comma-separated string of URLs from all licenses that provide license URLs.
     */
    val licenseUrls: String
        get() {
            // Licenses without a URL are skipped, so this is an empty string, never null, when
            // none has one.
            return licenses.mapNotNull { it.licenseURL }.joinToString(", ")
        }
}
