/*
 * Holds a version as an int array, exposes the first three entries as major, minor and patch and
 * the rest as trailing numbers, and compares, hashes and prints it from them.
 */
package version

// Versions are compared by the first field, then the second,
// then the third (see the implementation of isAtLeast).
abstract class BinaryVersion(vararg numbers: Int) {
    protected val versionNumbers = numbers

    /**
     * A missing position reads as -1, so an empty version has all three at -1.
     */
    val major = numbers.getOrElse(0) { -1 }
    val minor = numbers.getOrElse(1) { -1 }
    val patch = numbers.getOrElse(2) { -1 }

    /**
     * Only entries after the third land here; arrays over 1024 entries make construction throw.
     */
    val trailingNumbers = if (numbers.size > 3) {
        if (numbers.size > 1024) {
            throw IllegalArgumentException("BinaryVersion with length more than 1024 are not supported. Provided length ${numbers.size}.")
        }
        (3..<numbers.size).map { numbers[it] }
    } else {
        emptyList()
    }

    fun isAtLeast(major: Int, minor: Int, patch: Int): Boolean {
        // Return when major is greater or less to avoid comparisons on minor and patch
        if (this.major > major) return true
        if (this.major < major) return false
        if (this.minor > minor) return true
        if (this.minor < minor) return false
        // Equal major and minor with an equal or higher patch passes, so 1.2.3 meets (1, 2, 3) but
        // not (1, 3, 0).
        if (this.patch < patch) return false
        return true
    }

    final override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Different subclasses never compare equal, even with the same numbers.
        if (other == null || javaClass != other.javaClass) return false

        other as BinaryVersion

        if (major != other.major) return false
        if (minor != other.minor) return false
        if (patch != other.patch) return false
        if (trailingNumbers != other.trailingNumbers) return false

        return true
    }

    final override fun hashCode(): Int {
        var result = major
        result += 31 * result + minor
        result += 31 * result + patch
        result += 31 * result + trailingNumbers.hashCode()
        return result
    }

    final override fun toString(): String {
        // Printing stops at the first -1, so (1, 2, -1, 4) prints 1.2 and an empty array prints
        // unknown.
        val contents: List<*> = versionNumbers.takeWhile { it != -1 }.let {
            if (it.isEmpty()) listOf("unknown") else it
        }
        return contents.joinToString(".")
    }
}
