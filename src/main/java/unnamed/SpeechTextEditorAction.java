/*
 * Bundles eight values captured by the speech text editor into a no-argument Function0 that can be
 * stored and called later. Variant 0 calls handleEditorAction, 1 calls handleEditorUpdate, 2 calls
 * launchSpeechEditorSync, and every other value calls launchSpeechEditorSyncAlt. Each target
 * receives the same eight values in constructor order, and its result is returned as the result of
 * invoke.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import de.daldaro.core.mobile.speech.editor.SpeechTextEditorContext;
import de.daldaro.core.mobile.speech.editor.SpeechTextEditorKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

public final class SpeechTextEditorAction implements Function0 {
    public final int variant;
    public final boolean enabled;
    public final MutableState textState;
    public final String initialText;
    public final Function1 onTextChange;
    public final CoroutineScope scope;
    public final SpeechTextEditorContext speechTextEditorContext;
    public final String editorText;
    public final String editorHint;

    /**
     * The variant comes last and is not range-checked, so 3 and any out-of-range number both reach
     * the last target.
     */
    public SpeechTextEditorAction(boolean z, MutableState mutableState, String str, Function1 function1, CoroutineScope coroutineScope, SpeechTextEditorContext speechTextEditorContext, String str2, String str3, int i) {
        this.variant = i;
        this.enabled = z;
        this.textState = mutableState;
        this.initialText = str;
        this.onTextChange = function1;
        this.scope = coroutineScope;
        this.speechTextEditorContext = speechTextEditorContext;
        this.editorText = str2;
        this.editorHint = str3;
    }

    @Override
    public final Object invoke() {
        // All captured fields are final, so repeated calls pass the same objects; only what
        // textState holds, being a MutableState, can differ between calls.
        switch (this.variant) {
            case 0:
                return SpeechTextEditorKt.handleEditorAction(this.enabled, this.textState, this.initialText, this.onTextChange, this.scope, this.speechTextEditorContext, this.editorText, this.editorHint);
            case 1:
                return SpeechTextEditorKt.handleEditorUpdate(this.enabled, this.textState, this.initialText, this.onTextChange, this.scope, this.speechTextEditorContext, this.editorText, this.editorHint);
            case 2:
                return SpeechTextEditorKt.launchSpeechEditorSync(this.enabled, this.textState, this.initialText, this.onTextChange, this.scope, this.speechTextEditorContext, this.editorText, this.editorHint);
            default:
                return SpeechTextEditorKt.launchSpeechEditorSyncAlt(this.enabled, this.textState, this.initialText, this.onTextChange, this.scope, this.speechTextEditorContext, this.editorText, this.editorHint);
        }
    }
}
