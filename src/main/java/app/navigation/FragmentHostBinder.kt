/*
 * Acts as a fragment-attach listener that sets the host of each attached ConsentDialogFragment.
 * The activity is cast to MainActivity for kind 0 and to JoinCommunitiesActivity for any other
 * kind.
 */
package app.navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentOnAttachListener
import app.theme4.ThemedActivity
import app.ui.handlers.ConsentDialogFragment
import com.quavatra.android.fluidhub.ui.feature.account.communityconnections.joincommunities.JoinCommunitiesActivity
import com.quavatra.android.fluidhub.ui.main.MainActivity

/**
 * Hands the host activity to every attached [ConsentDialogFragment].
 */
class FragmentHostBinder(
    private val activity: ThemedActivity,
    private val kind: Int
) : FragmentOnAttachListener {
    override fun onAttachFragment(manager: FragmentManager, fragment: Fragment) {
        when (kind) {
            0 -> {
                // The cast runs before the fragment check, so it happens on every attach,
                // including fragments that are not consent dialogs. An activity of the wrong type
                // throws here.
                val mainActivity = activity as MainActivity
                // Other fragments pass through untouched.
                if (fragment is ConsentDialogFragment) {
                    fragment.host = mainActivity
                }
            }
            else -> {
                val joinActivity = activity as JoinCommunitiesActivity
                if (fragment is ConsentDialogFragment) {
                    fragment.host = joinActivity
                }
            }
        }
    }
}
