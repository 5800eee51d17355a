package com.quavatra.android.fluidhub.ui.feature.auth.unauthenticated.password.change

import android.os.Bundle
import com.quavatra.android.fluidhub.R
import dagger.hilt.android.AndroidEntryPoint
import databinding.LayoutRegisterActivityBinding
import auth.password.PasswordViewModel
import app.binding2.BaseBindingActivity

@AndroidEntryPoint
class ChangePasswordActivity : BaseBindingActivity<PasswordViewModel, LayoutRegisterActivityBinding>() {
    override val layoutId = R.layout.layout_register_activity

    override val config: PasswordViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // supportActionBar stays null until the toolbar is set as the support action bar, so this
        // must come before the up-button call.
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }
}
