package app.model

import android.content.Context
import android.content.res.Resources
import java.util.Locale
import kotlin.jvm.internal.Intrinsics

/**
 * The app's shared string-building steps: each member is one shape of string concatenation or
 * argument check that many call sites have in common (generated binding mappers, adapters,
 * log lines, file names).
 */
object AppHelpers {

    /** The application context; BaseApplication.onCreate sets it before any other startup step reads it. */
    @JvmStatic
    lateinit var context: Context

    /** The application's resources, set together with [context]. */
    @JvmStatic
    lateinit var resources: Resources

    /** [prefix] followed by [value], e.g. "The tag for x is invalid. Received: " and the view's tag. */
    @JvmStatic
    fun concat(value: Any?, prefix: String?): String = prefix + value

    /** [first] followed by [second], e.g. a cache key and its entry suffix. */
    @JvmStatic
    fun concat(first: String?, second: String?): String = first + second

    /** [prefix] followed by the string form of [value]. */
    @JvmStatic
    fun concatAny(value: Any?, prefix: String?): String = prefix + value

    /** [first], [middle] and [last] joined in that order. */
    @JvmStatic
    fun concatThree(first: String?, middle: Any?, last: String?): String = first + middle + last

    /** Builds [text] in a builder sized [capacity]; [message] names the result in the null check. */
    @JvmStatic
    fun concatWithCapacity(capacity: Int, text: String?, message: String): String {
        val result = StringBuilder(capacity).append(text).toString()
        Intrinsics.checkNotNullExpressionValue(result, message)
        return result
    }

    /** Appends [text] and then [last] to [builder] and returns the builder's content. */
    @JvmStatic
    fun appendCharAndGet(builder: StringBuilder, text: String?, last: Char): String =
        builder.append(text).append(last).toString()

    /** Whether [value] lower-cased in [locale] equals [other]; [message] names the lower-cased value in its null check. */
    @JvmStatic
    fun equalsLowercase(value: String, locale: Locale, message: String, other: String?): Boolean {
        val lower = value.lowercase(locale)
        Intrinsics.checkNotNullExpressionValue(lower, message)
        return lower == other
    }

    /** Unboxes the [changed] flags and checks that [scope] and [entry] are not null, naming them in the error. */
    @JvmStatic
    fun validateArguments(changed: Number, scope: Any?, scopeName: String, entry: Any?, entryName: String) {
        changed.toInt()
        Intrinsics.checkNotNullParameter(scope, scopeName)
        Intrinsics.checkNotNullParameter(entry, entryName)
    }
}
