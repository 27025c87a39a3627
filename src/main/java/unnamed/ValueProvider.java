package unnamed;

public interface ValueProvider<T> {
    default Object getValue() {
        // Failure gives null and Success its value. Any other implementation reaches the exhaustive guard and
        // gives null.
        if (this instanceof Failure) {
            return null;
        }
        if (this instanceof Success) {
            return ((Success) this).value;
        }
        // Neither a success nor a failure
        ExhaustiveGuard.unreachable();
        return null;
    }

    // j-gui-de: the error a Failure carries (why the value is missing); null for a Success
    default DokumentLabeler getLabeler() {
        if (this instanceof Failure) {
            return ((Failure) this).getError();
        }
        return null;
    }
}
