/*
 * Wraps the arguments of the hospital speech button as a two-argument function that Compose calls
 * with a Composer and a changed-flags int. Each instance captures the session, event source,
 * display flags, button size, live filling strategy and ASR engine when it is built. invoke passes
 * them unchanged to one of three composables of HospitalSpeechButtonUIKt, chosen by kind. Nothing
 * is recomputed between calls, so new values need a new instance.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import de.daldaro.core.shared.speech.asr.ASREngine;
import de.daldaro.sdk.hospital.InternalHospitalConversationManager;
import de.daldaro.sdk.hospital.ui.HospitalSpeechButtonEventSource;
import de.daldaro.sdk.hospital.ui.HospitalSpeechButtonUIKt;

import kotlin.jvm.functions.Function2;

public final class HospitalSpeechButtonContent implements Function2 {
    /**
     * 0 selects speechButtonContent and 1 selects speechButtonLayout; any other value, negative
     * ones included, selects speechButtonIndicator.
     */
    public final int kind;
    public final InternalHospitalConversationManager.Session session;
    public final HospitalSpeechButtonEventSource eventSource;
    public final boolean isGalleryContext;
    public final boolean enableAutoScroll;
    public final boolean hideGate;
    public final boolean debugMode;
    public final long buttonSize;
    public final InternalHospitalConversationManager.LiveFillingStrategy strategy;
    public final ASREngine asrEngine;

    /**
     * Always builds a kind 0 instance, so invoke renders speechButtonContent; here
     * isGalleryContext comes before eventSource, the reverse of the kind-taking constructor.
     */
    public HospitalSpeechButtonContent(InternalHospitalConversationManager.Session session, boolean isGalleryContext,
            HospitalSpeechButtonEventSource eventSource, boolean enableAutoScroll, boolean hideGate, boolean debugMode,
            long buttonSize, InternalHospitalConversationManager.LiveFillingStrategy strategy, ASREngine asrEngine) {
        this.kind = 0;
        this.session = session;
        this.isGalleryContext = isGalleryContext;
        this.eventSource = eventSource;
        this.enableAutoScroll = enableAutoScroll;
        this.hideGate = hideGate;
        this.debugMode = debugMode;
        this.buttonSize = buttonSize;
        this.strategy = strategy;
        this.asrEngine = asrEngine;
    }

    // kind selects which composable is recomposed
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The casts need a Composer and a non-null Integer; a null changed value fails on
        // unboxing, and a wrong type throws ClassCastException.
        switch (kind) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    // Every branch passes the same arguments in the same order, with eventSource
                    // before isGalleryContext, and returns the composable's result as it is.
                    return HospitalSpeechButtonUIKt.speechButtonContent(session, eventSource, isGalleryContext,
                            enableAutoScroll, hideGate, debugMode, buttonSize, strategy, asrEngine, composer, changed);
                }
            case 1:
                {
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    return HospitalSpeechButtonUIKt.speechButtonLayout(session, eventSource, isGalleryContext,
                            enableAutoScroll, hideGate, debugMode, buttonSize, strategy, asrEngine, composer, changed);
                }
            default:
                {
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    return HospitalSpeechButtonUIKt.speechButtonIndicator(session, eventSource, isGalleryContext,
                            enableAutoScroll, hideGate, debugMode, buttonSize, strategy, asrEngine, composer, changed);
                }
        }
    }

    /**
     * Takes kind explicitly and is the only way to get the layout or indicator variant; it assigns
     * the same fields as the first constructor.
     */
    public HospitalSpeechButtonContent(InternalHospitalConversationManager.Session session,
            HospitalSpeechButtonEventSource eventSource, boolean isGalleryContext, boolean enableAutoScroll,
            boolean hideGate, boolean debugMode, long buttonSize,
            InternalHospitalConversationManager.LiveFillingStrategy strategy, ASREngine asrEngine, int kind) {
        this.kind = kind;
        this.session = session;
        this.eventSource = eventSource;
        this.isGalleryContext = isGalleryContext;
        this.enableAutoScroll = enableAutoScroll;
        this.hideGate = hideGate;
        this.debugMode = debugMode;
        this.buttonSize = buttonSize;
        this.strategy = strategy;
        this.asrEngine = asrEngine;
    }
}
