package I

// Obfuscated names of CameraX classes, joined to the library classes.
typealias a_2 = androidx.camera.video.AudioSpec
