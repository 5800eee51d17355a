package navigation

import androidx.fragment.app.FragmentActivity
import app.navigation.currentBackStackName as topBackStackName

/** The name of the fragment back-stack entry on top (see app.navigation.currentBackStackName). */
val FragmentActivity.currentBackStackName: String?
    get() = topBackStackName()
