/*
 * A SingletonBase case holding a nullable, untyped list of invalid fields.
 */
package ui.singleton

data class ProfileDataIncomplete(val invalidFields: List<*>?) : SingletonBase()
