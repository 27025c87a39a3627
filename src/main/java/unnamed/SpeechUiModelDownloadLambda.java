/*
 * Wraps two captured MutableState values as a Compose content function. Given a Composer and an
 * int, it passes both states and both arguments to SpeechUiModelDownloadCardKt.b for kind 0, or to
 * SpeechUiModelDownloadCardKt.k for any other kind.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import de.daldaro.core.mobile.ui.modeldownload.SpeechUiModelDownloadCardKt;

import kotlin.jvm.functions.Function2;

public final class SpeechUiModelDownloadLambda implements Function2 {
    public final int kind;
    public final MutableState onAppLaunchModelDownloadStateChange;
    public final MutableState state;

    public SpeechUiModelDownloadLambda(MutableState mutableState, MutableState mutableState2, int i) {
        this.kind = i;
        this.onAppLaunchModelDownloadStateChange = mutableState;
        this.state = mutableState2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The int is passed through unchanged, and the states keep the order they were captured
        // in.
        int intValue = ((Integer) obj2).intValue();
        switch (this.kind) {
            case 0:
                return SpeechUiModelDownloadCardKt.b(this.onAppLaunchModelDownloadStateChange, this.state, composer, intValue);
            default:
                return SpeechUiModelDownloadCardKt.k(this.onAppLaunchModelDownloadStateChange, this.state, composer, intValue);
        }
    }
}
