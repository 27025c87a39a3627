/*
 * Captures a coroutine scope and six MutableState holders as a two-argument Kotlin function. When
 * called with a Composer and an Integer, it passes the scope and all six states, always in the
 * same order, to one of two ConversationButtonBarKt preview functions chosen by variant. The
 * lambda keeps only references, so the states it passes are the same objects its creator holds.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import de.daldaro.sdk.hospital.ui.components.ConversationButtonBarKt;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ConversationButtonBarLambda implements Function2 {
    // selects which target this lambda calls
    public final int variant;

    public final CoroutineScope scope;

    public final MutableState firstState;

    public final MutableState secondState;

    public final MutableState thirdState;

    public final MutableState fourthState;

    public final MutableState fifthState;

    public final MutableState sixthState;

    /**
     * All six states share one type, so the compiler cannot catch two swapped arguments here. A
     * swap silently changes which state each preview reads.
     */
    public ConversationButtonBarLambda(CoroutineScope scope, MutableState firstState, MutableState secondState, MutableState thirdState, MutableState fourthState, MutableState fifthState, MutableState sixthState, int variant) {
        this.variant = variant;
        this.scope = scope;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.fourthState = fourthState;
        this.fifthState = fifthState;
        this.sixthState = sixthState;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        Object result;
        Composer composer = (Composer) obj;
        // changed is unboxed before the switch, so a null value throws NullPointerException for
        // either variant.
        int intValue = ((Integer) changed).intValue();
        switch (this.variant) {
            case 0:
                result = ConversationButtonBarKt.previewColumnContent(this.scope, this.firstState, this.secondState, this.thirdState, this.fourthState, this.fifthState, this.sixthState, composer, intValue);
                break;
            // Every variant other than 0 selects the surface preview.
            default:
                result = ConversationButtonBarKt.previewSurfaceContent(this.scope, this.firstState, this.secondState, this.thirdState, this.fourthState, this.fifthState, this.sixthState, composer, intValue);
                break;
        }
        return result;
    }
}
