/*
 * Holds a fixed string that serves as a SQLite query's SQL and as the text an emoji match must
 * equal, with kind affecting only toString. bindTo binds no arguments, result returns the object
 * itself, and create always throws a CodedException with code 5.
 */
package app.ui4

import android.text.TextUtils
import androidx.emoji2.text.TypefaceEmojiRasterizer
import emoji.MatchCallback
import errors.CodedException
import androidx.sqlite.db.SupportSQLiteProgram
import androidx.sqlite.db.SupportSQLiteQuery

class QueryFilter : Tagged, SupportSQLiteQuery, MatchCallback {
    // Selects which of the shared behaviours this instance provides.
    @JvmField
    val kind: Int

    @JvmField
    val query: String

    constructor(query: String, kind: Int) {
        this.kind = kind
        this.query = query
    }

    constructor(query: String) {
        kind = 3
        this.query = query
    }

    override fun create(): Any = when (kind) {
        0 -> throw CodedException(query, 5)
        else -> throw CodedException(query, 5)
    }

    override fun result(): Any = this

    override fun bindTo(program: SupportSQLiteProgram) {}

    override fun getSql(): String = query

    override fun toString(): String = when (kind) {
        // For kind 2, "abc" prints as "<abc>".
        2 -> StringBuilder("<").append(query).append('>').toString()
        else -> super.toString()
    }

    /**
     * When the span equals query, the flags are updated and false is returned; for example, flags
     * 11 become 7. Any other span returns true and leaves the flags unchanged.
     */
    override fun handleMatch(text: CharSequence, start: Int, end: Int, match: TypefaceEmojiRasterizer): Boolean {
        if (TextUtils.equals(text.subSequence(start, end), query)) {
            // Keep the two low bits and set the third one.
            match.flags = match.flags and 3 or 4
            return false
        }
        return true
    }
}
