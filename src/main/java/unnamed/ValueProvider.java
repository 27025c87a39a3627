package unnamed;

public interface ValueProvider {
    default Object getValue() {
        // Failure gives null and Success its value. Any other implementation is logged and also
        // gives null.
        if (this instanceof Failure) {
            return null;
        }
        if (this instanceof Success) {
            return ((Success) this).value;
        }
        // Neither a success nor a failure
        ErrorLogger.onUnmatchedType();
        return null;
    }
}
