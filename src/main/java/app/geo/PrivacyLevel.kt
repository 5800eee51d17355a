package app.geo

/** Who can see a ride-sharing community: everyone, or only its members. Parcelled by constant name. */
enum class PrivacyLevel {
    PUBLIC,
    PRIVATE
}
