/*
 * Hosts a news fragment in an activity and hands it the full-screen flag and news id from the
 * launching intent as fragment arguments. When the activity is recreated with saved state, the
 * fragment is swapped in through the navigator's replaceFragment. On a first start it is added
 * directly through the fragment manager of the activity that the navigator wraps. Both paths use
 * the same "news_fragment" tag.
 */
package com.quavatra.android.fluidhub.ui.feature.news.services

import android.os.Bundle
import androidx.fragment.app.commit
import androidx.activity.viewModels
import app.booking4.BaseScreenActivity
import com.quavatra.android.fluidhub.R
import dagger.hilt.android.AndroidEntryPoint
import databinding.ServicesNewsActivityBinding
import io.sentry.config.replaceFragment
import news.ui.NewsFragment
import routing.ActivityNavigator
import viewmodel.AppViewModel

@AndroidEntryPoint
class NewsListActivity : BaseScreenActivity(15) {
    override val config: AppViewModel by viewModels()

    override val layoutId: Int get() = R.layout.services_news_activity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Whether the intent is missing or the extra is absent, the flag falls back to false and
        // the fragment opens in its normal mode.
        val showFullScreen: Boolean = intent?.getBooleanExtra("show_full_screen", false) ?: false

        // This is null when the extra is absent, and the null is still put into the fragment
        // arguments under "news_id".
        val newsId: String? = intent?.getStringExtra("news_id")

        // Restored state: a fresh news fragment replaces the current one
        savedInstanceState?.let {
            navigator.replaceFragment(R.id.fragmentContainer, NewsFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("show_full_screen", showFullScreen)
                    putString("news_id", newsId)
                }
            }, "news_fragment")
            // Returning here stops the add transaction below from also running, which would put a
            // second fragment into the same container.
            return
        }

        // First start: the fragment is added through the activity behind the navigator
        (navigator as ActivityNavigator).activity.supportFragmentManager.commit {
            add(R.id.fragmentContainer, NewsFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("show_full_screen", showFullScreen)
                    putString("news_id", newsId)
                }
            }, "news_fragment")
        }
    }
}
