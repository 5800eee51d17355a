package app.geo

/** What a taken photo is for: the user's profile image, a vehicle image, or any other field. */
enum class SituationType2 {
    USER,
    VEHICLE,
    ANY
}
