/*
 * Auth result variant that carries an Exception as its only value.
 */
package app.auth.result

data class Error(val exception: Exception) : AuthResult2()
