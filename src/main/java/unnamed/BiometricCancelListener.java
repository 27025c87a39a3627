package unnamed;

/**
 * Told by BiometricAuthCallback when the biometric prompt ended with an error or was cancelled.
 */
public interface BiometricCancelListener {
    void onCanceled();
}
