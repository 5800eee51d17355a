/*
 * Shows one UserGroup in an XML layout with a toolbar and swipe-to-refresh. In onCreate, the value
 * stored under the intent extra user_group_detail_cache_key is used as the lookup for
 * SharedHelpers.getLocalValue. The result is converted with toGroupItem and pushed into the
 * UserViewModel's userLiveData. The base class receives that view model through config, and
 * pulling to refresh calls viewModel.refresh.
 */
package com.quavatra.android.fluidhub.ui.feature.account.profile_services.recyclerview.user_group.detail

import android.os.Bundle
import androidx.activity.viewModels
import app.booking4.BaseScreenActivity
import com.quavatra.android.fluidhub.R
import com.quavatra.biz.api.msc.model.UserGroup
import dagger.hilt.android.AndroidEntryPoint
import ui.binding.SwipeRefreshBindingBase as ActivityUserGroupDetailBinding
import app.user.UserViewModel
import app.norvenix.toGroupItem
import app.shared.util.SharedHelpers
import ui.state.BaseViewModel
import ui.state.DeferredViewModelInitialization

@AndroidEntryPoint
class UserGroupDetailActivity : BaseScreenActivity(3) {

    private val viewModel by viewModels<UserViewModel>().also {
        deferredViewModels.add(DeferredViewModelInitialization(it) { })
    }
    private var userGroup: UserGroup? = null

    override val layoutId: Int get() = R.layout.activity_usergroup_detail

    override val config: BaseViewModel? get() = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val cachedValue = intent.extras?.get("user_group_detail_cache_key")
        // A missing extra gives null, and once the key is present, a null or non-UserGroup result
        // also gives null.
        userGroup = if (cachedValue != null) SharedHelpers.getLocalValue(cachedValue) as? UserGroup else null

        // setValue must run on the main thread, which holds in onCreate. A missing group sets null
        // explicitly instead of leaving any earlier value.
        viewModel.userLiveData.setValue(if (userGroup != null) userGroup!!.toGroupItem(null) else null)

        // binding is cast to SwipeRefreshBindingBase, imported under the alias
        // ActivityUserGroupDetailBinding. The cast throws if the base class created a binding of
        // another type.
        setSupportActionBar((binding as ActivityUserGroupDetailBinding).toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        (binding as ActivityUserGroupDetailBinding).swipeRefresh.apply {
            setColorSchemeResources(R.color.red)
            setOnRefreshListener {
                viewModel.refresh()
            }
        }

    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }

}
