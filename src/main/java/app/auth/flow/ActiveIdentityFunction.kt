/*
 * Private reference to the shared identity helper, typed for ActiveSignIn.
 */
package app.auth.flow

import app.ui.common.identity

private val ActiveIdentityFunction: (ActiveSignIn) -> ActiveSignIn = ::identity
