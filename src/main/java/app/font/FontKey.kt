/*
 * Wraps a Font so it can serve as a key: two keys are equal exactly when their fonts are equal,
 * and the hash is the font's hash times 31.
 */
package app.font

import androidx.compose.ui.text.font.Font

class FontKey(val font: Font) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FontKey) return false
        if (font != other.font) return false
        if (null != null) return false

        return true
    }

    override fun hashCode(): Int {
        var result = font.hashCode()
        result = 31 * result
        return result
    }

    override fun toString(): String {
        return "Key(font=$font, loaderKey=null)"
    }
}
