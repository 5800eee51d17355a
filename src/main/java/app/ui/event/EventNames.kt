package app.ui.event

/**
 * NavigationEvent(resultCode): the screen finishes with that result code (AccountViewModel posts
 * NavigationEvent(2984), the code the calling screens check in onActivityResult). The dispatcher handles it as
 * StartActivity: setResult(requestCode) and finish.
 */
typealias NavigationEvent = StartActivity
