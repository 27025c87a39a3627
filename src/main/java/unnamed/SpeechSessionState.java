/*
 * Mutable holder with no behaviour, grouping the speech SDK objects, recognition callback,
 * coroutine scope, saved Bundle and two flags.
 */
package unnamed;

import android.os.Bundle;

import androidx.lifecycle.LifecycleCoroutineScope;

import de.daldaro.sdk.api.DaldaroSDK;
import de.daldaro.sdk.api.DaldaroSpeech;

public final class SpeechSessionState {
    public boolean initialized;
    public Bundle savedState;
    public boolean paused;
    public DaldaroSDK sdk;
    public VoiceRecognitionListener speechCallback;
    public DaldaroSpeech speech;
    public LifecycleCoroutineScope scope;
}
