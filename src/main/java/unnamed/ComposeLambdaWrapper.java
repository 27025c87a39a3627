/*
 * Captures the arguments of one composable call so it can be invoked later as a two-argument
 * function taking a Composer and an int. Each constructor fixes kind and stores its arguments in
 * the shared fields, whose types depend on kind. Kind 0 holds date-picker arguments for
 * DatePickerKt.u0, and kind 1 holds SIS conversation card arguments for SISConversationCardKt.q.
 * invoke casts each field back to the type its kind stored and appends its own two arguments after
 * the captured ones.
 */
package unnamed;

import androidx.compose.material3.DatePickerColors;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import de.daldaro.core.mobile.speech.seniorcare.sis.SISConversationManager;
import de.daldaro.core.mobile.speech.seniorcare.sis.SISConversationState;
import de.daldaro.core.mobile.ui.sisconversation.SISConversationCardKt;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ComposeLambdaWrapper implements Function2 {
    /**
     * 0 or 1, set only by the constructors; it decides which field layout invoke expects.
     */
    public final int kind;
    public final int flags;
    public final Object data;
    public final Object scope;
    public final Object manager;
    public final Function onChange;
    public final Object onDismiss;
    public final Function onAction;
    public final Object onClose;
    public final float spacing;

    /**
     * Kind 0: data is the Modifier, scope, manager, onChange and onAction hold the four Function2
     * arguments, onDismiss holds the DatePickerColors and onClose the TextStyle; flags is passed
     * through unchanged as the last captured argument.
     */
    public ComposeLambdaWrapper(Modifier modifier, Function2 dr, Function2 function2, Function2 function22, DatePickerColors datePickerColors,
                                TextStyle textStyle, float f, Function2 function23, int bitMaskValues) {
        this.kind = 0;
        this.data = modifier;
        this.scope = dr;
        this.manager = function2;
        this.onChange = function22;
        this.onDismiss = datePickerColors;
        this.onClose = textStyle;
        this.spacing = f;
        this.onAction = function23;
        this.flags = bitMaskValues;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                Modifier modifier = (Modifier) this.data;
                Function2 dr = (Function2) this.scope;
                Function2 function2 = (Function2) this.manager;
                Function2 function22 = (Function2) this.onChange;
                DatePickerColors datePickerColors = (DatePickerColors) this.onDismiss;
                TextStyle textStyle = (TextStyle) this.onClose;
                Function2 function23 = (Function2) this.onAction;
                // p1 must be a Composer and p2 a boxed Integer, or the casts throw
                // ClassCastException. The captured values keep their constructor order, with
                // spacing placed before the last Function2.
                return DatePickerKt.u0(modifier, dr, function2,
                        function22, datePickerColors, textStyle, this.spacing,
                        function23, this.flags, (Composer) p1, ((Integer) p2).intValue());
            default:
                SISConversationState.Result result = (SISConversationState.Result) this.data;
                CoroutineScope dr2 = (CoroutineScope) this.scope;
                SISConversationManager sISConversationManager = (SISConversationManager) this.manager;
                Function1 function1 = (Function1) this.onChange;
                Function0 function02 = (Function0) this.onAction;
                Function0 function03 = (Function0) this.onDismiss;
                Function0 function04 = (Function0) this.onClose;
                return SISConversationCardKt.q(result, dr2, sISConversationManager, function1, function02,
                        function03, function04, this.spacing, this.flags, (Composer) p1, ((Integer) p2).intValue());
        }
    }

    /**
     * Kind 1 uses the fields differently: onAction takes the first Function0, onDismiss the second
     * and onClose the third, matching the order in which they are passed to
     * SISConversationCardKt.q.
     */
    public ComposeLambdaWrapper(SISConversationState.Result result, CoroutineScope coroutineScope, SISConversationManager sISConversationManager, Function1 function1,
                                Function0 function0, Function0 function02, Function0 function03, float f, int i) {
        this.kind = 1;
        this.data = result;
        this.scope = coroutineScope;
        this.manager = sISConversationManager;
        this.onChange = function1;
        this.onAction = function0;
        this.onDismiss = function02;
        this.onClose = function03;
        this.spacing = f;
        this.flags = i;
    }
}
