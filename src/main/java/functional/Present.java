package functional;

/**
 * Holds a value that is present: isPresent always answers true, and get returns the stored
 * reference.
 */
public final class Present<T> extends Optional<T> {

    public final T reference;

    public Present(T reference) {
        this.reference = reference;
    }

    @Override
    public final boolean isPresent() {
        return true;
    }

    @Override
    public final T get() {
        return reference;
    }

    @Override
    public final boolean equals(Object object) {
        if (object instanceof Present) {
            Present<?> other = (Present<?>) object;
            // The reference must be non-null, because equals and hashCode both dereference it
            // directly.
            return reference.equals(other.reference);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return 0x598df91c + reference.hashCode();
    }

    @Override
    public final String toString() {
        // Renders as Optional.of( the reference's text ).
        return "Optional.of(" + reference + ")";
    }
}
