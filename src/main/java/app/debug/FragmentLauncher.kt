/*
 * Starts result-expecting intents from the wrapped fragment, so the result reaches that fragment;
 * construct it only while attached, because requireActivity throws otherwise.
 */
package app.debug

import android.content.Intent
import androidx.fragment.app.Fragment

internal class FragmentLauncher(private val fragment: Fragment) : NavigationDispatcher(fragment.requireActivity()) {
    override fun startIntentForResult(intent: Intent, requestCode: Int) {
        fragment.startActivityForResult(intent, requestCode)
    }
}
