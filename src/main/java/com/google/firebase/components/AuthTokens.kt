package com.google.firebase.components

import app.auth3.AuthGateway

/**
 * The authorization header value of the signed-in user for a server call (null when signed out or in guest mode):
 * the token the repositories fetch before each request. `tokenProvider.A()` reaches AuthGateway's own member A(); this
 * declaration is what their `import com.google.firebase.components.A` names (the bag AppUtils.kt's `A(gateway)` is
 * not reachable from Kotlin).
 */
suspend fun AuthGateway.A(): String? = authProvider.getAuthorizationHeader(false)
