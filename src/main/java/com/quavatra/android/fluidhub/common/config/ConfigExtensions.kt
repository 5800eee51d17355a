/*
 * Turns raw config strings into enum constants through companion parse helpers, copies license and
 * third-party project config into parcelable types, selects OIDC login methods, and exposes
 * feature flags read from FlavorConfig. Each parse helper scans values() for a constant whose
 * value equals the input and returns null when none matches.
 */
package com.quavatra.android.fluidhub.common.config

import app.model.LoginMethod
import oidc.toProviderModels

fun RouteSortMode.Companion.parse(value: String): RouteSortMode? =
    RouteSortMode.values().find { it.value == value }

fun LicenseObject.toParcelable(): LicenseObjectParcelable = LicenseObjectParcelable(
    license = this.license,
    licenseURL = this.licenseURL,
)

fun AuthenticationProviderType.Companion.parse(value: String): AuthenticationProviderType? =
    AuthenticationProviderType.values().find { it.value == value }

fun Ordering.Companion.parse(value: String): Ordering? =
    Ordering.values().find { it.value == value }

fun URLType.Companion.parse(value: String): URLType? =
    URLType.values().find { it.value == value }

fun ScreenType.Companion.parse(value: String): ScreenType? =
    ScreenType.values().find { it.value == value }

fun ThirdPartyProject.toParcelable() = ThirdPartyProjectParcelable(
    description = this.description,
    developers = this.developers,
    licenses = licenses.map { it.toParcelable() },
    project = this.project,
    url = this.url,
    version = this.version,
    year = this.year,
)

fun ShowAnnotation.Companion.parse(value: String): ShowAnnotation? =
    ShowAnnotation.values().find { it.value == value }

/**
 * A null provider or null identityProviders yields an empty list.
 */
fun FirebaseAuthenticationProvider?.getConfiguredOidcLoginMethods(): List<LoginMethod> =
    this?.identityProviders?.toProviderModels() ?: emptyList()

fun List<LoginMethod>.getFirstMatchingOidcLoginMethod(email: String): LoginMethod? =
    find {
        with(it) {
            type == Type.RestrictedToEmailPattern && pattern != null && Regex(pattern!!).containsMatchIn(
                email
            )
        }
    }

/**
 * Reads FlavorConfig on every access rather than caching the result.
 */
val isMapTrafficLayerConfigured
    get() = FlavorConfig.get().map.features.contains(MapFeature.TrafficLayer)

val isRouteDetailMapTrafficLayerConfigured
    get() = FlavorConfig.get().route.features.contains(RouteFeature.RouteDetailMapTrafficLayer)
