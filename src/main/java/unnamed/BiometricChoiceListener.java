package unnamed;

/**
 * Told by BiometricAuthCallback when the biometric prompt succeeded.
 */
public interface BiometricChoiceListener {
    void onAuthenticated();
}
