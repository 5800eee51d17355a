package Vh

// Hilt's component managers under the names the sources use for them.
typealias k_2 = dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper
typealias ContextWrapper2 = dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper
typealias f_2 = dagger.hilt.android.internal.managers.FragmentComponentManager
typealias b_2 = dagger.hilt.android.internal.managers.ActivityComponentManager
