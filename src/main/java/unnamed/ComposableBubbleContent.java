/*
 * Adapts two composable calls to the two-argument function shape that takes a Composer and an
 * Integer. Each constructor records which target it serves in mode and fills the shared fields
 * with its captured values. invoke then switches on mode, casts the generic fields back to the
 * types that constructor stored, and forwards them along with the incoming Composer and the
 * unboxed Integer.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import de.daldaro.core.mobile.forms.inspection.ui.formcards.InspectionSpeechUIResultViewKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.views.ResidentBubbleKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.views.ResidentBubbleState;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableBubbleContent implements Function2 {
    public final boolean enabled;
    public final float size;
    public final Modifier modifier;
    /**
     * Fixed by the constructor and never changed: 0 for the pair of Function0 callbacks, 1 for the
     * ResidentBubbleState form.
     */
    public final int mode;
    /**
     * Holds a Function0 in mode 0 and a ResidentBubbleState in mode 1; callback likewise holds a
     * Function0 or a Function1, and invoke relies on this pairing when it casts.
     */
    public final Object subject;
    public final Function callback;
    public final int changed;
    public final int defaults;

    public ComposableBubbleContent(Function0 function0, Function0 function02, boolean z, float f, Modifier modifier, int i, int i2) {
        this.mode = 0;
        this.subject = function0;
        this.callback = function02;
        this.enabled = z;
        this.size = f;
        this.modifier = modifier;
        this.changed = i;
        this.defaults = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                return InspectionSpeechUIResultViewKt.access$InspectionSpeechUIRecordButtonBar$lambda$0((Function0) this.subject, (Function0) this.callback, this.enabled, this.size, this.modifier, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
            default:
                // Any mode other than 0 lands here, and the arguments go out in a different order
                // than in case 0, with modifier and size ahead of the callback and enabled.
                return ResidentBubbleKt.ResidentBubble$lambda$1((ResidentBubbleState) this.subject, this.modifier, this.size, (Function1) this.callback, this.enabled, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
        }
    }

    public ComposableBubbleContent(ResidentBubbleState residentBubbleState, Modifier modifier, float f, Function1 function1, boolean z, int i, int i2) {
        this.mode = 1;
        this.subject = residentBubbleState;
        this.modifier = modifier;
        this.size = f;
        this.callback = function1;
        this.enabled = z;
        this.changed = i;
        this.defaults = i2;
    }
}
