/*
 * Result carrying an optional age, compared by value, so two instances with equal ages are equal.
 */
package app.billing.result

class AgeConstraintNotMet(val age: Int?) : CopyrightItem() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AgeConstraintNotMet) return false

        if (age != other.age) return false

        return true
    }

    override fun hashCode(): Int {
        // A null age hashes to 0, like an age of 0, though equals still tells them apart.
        return age ?: 0
    }

    override fun toString(): String {
        return "AgeConstraintNotMet(age=$age)"
    }
}
