/*
 * Wraps a BiometricPrompt that is bound to one activity and passes its results to the optional
 * success and cancel listeners. The prompt runs on the main executor, so both callbacks run on the
 * UI thread. The listeners must be set before the prompt reports a result, or that result reaches
 * no one.
 */
package unnamed;

import android.widget.Toast;

import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

public final class BiometricAuthCallback extends BiometricPrompt.AuthenticationCallback {
    public final FragmentActivity activity;
    public final BiometricPrompt prompt;
    public BiometricChoiceListener successCallback;
    public BiometricCancelListener errorCallback;
    public static BiometricManager biometricManager;

    public BiometricAuthCallback(FragmentActivity activity) {
        this.activity = activity;
        prompt = new BiometricPrompt(activity, ContextCompat.getMainExecutor(activity),
                this);
    }

    @Override
    public void onAuthenticationError(int errorCode, CharSequence errString) {
        if (errorCallback != null)
            errorCallback.onCanceled();

        // Every error first reaches the cancel listener. Codes 13 and 10 then end silently, and
        // any other code shows the prompt's own message as a long toast.
        if (errorCode != 13 && errorCode != 10)
            Toast.makeText(activity, errString, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
        if (successCallback != null) successCallback.onAuthenticated();
    }
}
