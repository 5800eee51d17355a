package app.navigation

import androidx.fragment.app.FragmentActivity

/** The name of the fragment back-stack entry on top (the screen shown in the sheet), null when the stack is empty. */
fun FragmentActivity.currentBackStackName(): String? =
    with(supportFragmentManager) {
        if (backStackEntryCount > 0) getBackStackEntryAt(backStackEntryCount - 1).name else null
    }
