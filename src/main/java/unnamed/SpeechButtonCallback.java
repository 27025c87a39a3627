/*
 * Turns an event from the hospital speech button into a one-argument callback bound to its event
 * source. The selector decides whether the argument is a live filling strategy or an ASR engine
 * choice. The source and argument then go to the matching helper in the speech button UI, and that
 * helper's result is returned.
 */
package unnamed;

import de.daldaro.core.shared.speech.asr.ASREngine;
import de.daldaro.sdk.hospital.InternalHospitalConversationManager;
import de.daldaro.sdk.hospital.ui.HospitalSpeechButtonEventSource;
import de.daldaro.sdk.hospital.ui.HospitalSpeechButtonUIKt;

import kotlin.jvm.functions.Function1;

public final class SpeechButtonCallback implements Function1 {
    /**
     * 0 expects a LiveFillingStrategy and any other value expects an ASREngine; a mismatched
     * argument throws ClassCastException.
     */
    public final int selector;
    public final HospitalSpeechButtonEventSource source;

    public SpeechButtonCallback(HospitalSpeechButtonEventSource hospitalSpeechButtonEventSource, int selector) {
        this.selector = selector;
        this.source = hospitalSpeechButtonEventSource;
    }

    public final Object invoke(Object obj) {
        int selector = this.selector;
        HospitalSpeechButtonEventSource hospitalSpeechButtonEventSource = this.source;
        switch (selector) {
            case 0:
                InternalHospitalConversationManager.LiveFillingStrategy it = (InternalHospitalConversationManager.LiveFillingStrategy) obj;
                return HospitalSpeechButtonUIKt.E(hospitalSpeechButtonEventSource, it);
            default:
                ASREngine engineType = (ASREngine) obj;
                return HospitalSpeechButtonUIKt.a(hospitalSpeechButtonEventSource, engineType);
        }
    }
}
