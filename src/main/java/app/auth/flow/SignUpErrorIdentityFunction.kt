/*
 * Private reference to the shared identity helper, typed for SignUpError.
 */
package app.auth.flow

import app.ui.common.identity

private val SignUpErrorIdentityFunction: (SignUpError) -> SignUpError = ::identity
