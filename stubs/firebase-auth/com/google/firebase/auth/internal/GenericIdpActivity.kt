/*
 * Stand-in for Firebase Auth (com.google.firebase:firebase-auth), which the Maven registry here does not serve.
 * The identity provider's sign-in page that a provider sign-in opens (firebase-auth's GenericIdpActivity, which its
 * library manifest declares). There is no provider to send the user to: the page asks for the account's email,
 * prefilled with the sign-in's "login_hint", and "Continue" has the provider vouch for it (FirebaseAuth); leaving the
 * page cancels the sign-in.
 */
package com.google.firebase.auth.internal

import android.app.Activity
import android.os.Bundle
import android.text.InputType
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.google.firebase.auth.FirebaseAuth

class GenericIdpActivity : Activity() {
    private var answered = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val email = EditText(this).apply {
            hint = "E-mail"
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            setText(intent.getStringExtra(EXTRA_HINT).orEmpty())
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(48, 48, 48, 48)
            addView(TextView(this@GenericIdpActivity).apply { text = "Sign in to ${intent.getStringExtra(EXTRA_PROVIDER)}" })
            addView(email)
            addView(Button(this@GenericIdpActivity).apply {
                text = "Continue"
                setOnClickListener { answer(email.text.toString()); finish() }
            })
        })
    }

    override fun onDestroy() {
        answer(null)
        super.onDestroy()
    }

    private fun answer(email: String?) {
        if (answered) return
        answered = true
        FirebaseAuth.getInstance().finishProviderSignIn(email)
    }

    companion object {
        const val EXTRA_PROVIDER = "com.google.firebase.auth.internal.PROVIDER_ID"
        const val EXTRA_HINT = "com.google.firebase.auth.internal.LOGIN_HINT"
    }
}
