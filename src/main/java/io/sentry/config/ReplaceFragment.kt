package io.sentry.config

import androidx.fragment.app.Fragment
import app.debug.NavigationDispatcher
import app.ui.event.EventTag

/**
 * Puts [fragment] into the container [containerId] of the navigator's activity under [tag], in place of the fragment
 * shown there (NewsListActivity, when it is recreated). The navigator must be the activity's NavigationDispatcher.
 */
fun EventTag.replaceFragment(containerId: Int, fragment: Fragment, tag: String) {
    (this as NavigationDispatcher).activity.supportFragmentManager.beginTransaction()
        .replace(containerId, fragment, tag)
        .commit()
}
