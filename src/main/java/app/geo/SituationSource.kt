package app.geo

/** Where a photo is taken from: the camera or the gallery. Passed by constant name in the photo screen's extras. */
enum class SituationSource {
    CAMERA,
    GALLERY
}
