/*
 * Hosts the password-change screen: it inflates the register-activity layout, takes a
 * PasswordViewModel as the base class's config, and makes the layout's toolbar the action bar with
 * an up arrow.
 */
package com.quavatra.android.fluidhub.ui.feature.auth.unauthenticated.password.change

import android.os.Bundle
import com.quavatra.android.fluidhub.R
import dagger.hilt.android.AndroidEntryPoint
import app.binding.LayoutBindingBase as LayoutRegisterActivityBinding
import auth.password.PasswordViewModel
import app.booking4.BaseScreenActivity

@AndroidEntryPoint
class ChangePasswordActivity : BaseScreenActivity(17) {
    override val layoutId = R.layout.layout_register_activity

    override val config: PasswordViewModel by registeredViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws ClassCastException if the base class's binding is any type other than
        // LayoutRegisterActivityBinding.
        setSupportActionBar((binding as LayoutRegisterActivityBinding).toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }
}
