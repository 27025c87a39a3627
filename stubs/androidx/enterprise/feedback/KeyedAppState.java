// Stand-in for androidx.enterprise:enterprise-feedback (KeyedAppState), which no registry serves.
// Only the members the project calls: the builder and the two severities.
package androidx.enterprise.feedback;

public final class KeyedAppState {
    public static final int SEVERITY_INFO = 1;
    public static final int SEVERITY_ERROR = 2;

    private final String key;
    private final String data;
    private final String message;
    private final int severity;

    private KeyedAppState(String key, String data, String message, int severity) {
        this.key = key;
        this.data = data;
        this.message = message;
        this.severity = severity;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getKey() { return key; }
    public String getData() { return data; }
    public String getMessage() { return message; }
    public int getSeverity() { return severity; }

    @Override
    public String toString() {
        return "KeyedAppState{" + key + "=" + data + ", severity=" + severity + ", message=" + message + "}";
    }

    public static final class Builder {
        private String key;
        private String data;
        private String message;
        private int severity = SEVERITY_INFO;

        public Builder setKey(String key) { this.key = key; return this; }
        public Builder setData(String data) { this.data = data; return this; }
        public Builder setMessage(String message) { this.message = message; return this; }
        public Builder setSeverity(int severity) { this.severity = severity; return this; }

        public KeyedAppState build() {
            if (key == null) throw new IllegalStateException("key is required");
            return new KeyedAppState(key, data, message, severity);
        }
    }
}
