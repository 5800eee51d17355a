package app.validation

import android.util.Patterns

/**
 * Pattern matcher for web URLs.
 */
val webUrlPattern: Regex = Regex(Patterns.WEB_URL.pattern())

/**
 * Pattern matcher for email addresses.
 */
val emailPattern: Regex = Regex(Patterns.EMAIL_ADDRESS.pattern())

/**
 * @see emailPattern
 */
fun String.isValidEmail(): Boolean {
    // The whole string must match, so extra text or whitespace fails.
    return emailPattern.matches(this)
}
