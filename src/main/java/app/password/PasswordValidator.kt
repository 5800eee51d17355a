package app.password

import app.model.AppBuildInfo

/**
 * The password rules of the sign-up, change-password and reset-password forms (the text the user
 * sees is R.string.password_rules): at least [MIN_LENGTH] characters, with at least one letter and
 * one digit, and not containing the account's e-mail name. The three check names are the ones the
 * forms call; they apply the same rules.
 */
class PasswordValidator(private val appBuildInfo: AppBuildInfo) {

    /**
     * True when [password] follows the rules. [email], when given, is the account's address: a
     * password that contains its local part is refused.
     */
    fun check(password: String, email: String?): Boolean {
        if (password.length < MIN_LENGTH) return false
        if (password.none { it.isLetter() } || password.none { it.isDigit() }) return false
        val name = email?.substringBefore('@')?.trim().orEmpty()
        return name.isEmpty() || !password.contains(name, ignoreCase = true)
    }

    /** The same rules as [check]. */
    fun isValid(password: String, email: String?): Boolean = check(password, email)

    /** The same rules as [check]. */
    fun isPasswordValid(password: String, email: String?): Boolean = check(password, email)

    companion object {
        const val MIN_LENGTH = 8
    }
}
