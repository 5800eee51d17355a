/*
 * A SingletonBase case holding the unconfirmed email, possibly null.
 */
package ui.singleton

data class EmailUnconfirmed(val email: String?) : SingletonBase()
