/*
 * Wraps a single captured Function2 as a three-argument function whose call is routed, by the kind
 * fixed at construction, to one of fifteen composable helpers. invoke receives a scope object, a
 * Composer and a boxed int, casts them to the types the chosen target expects and returns that
 * target's result. The captured content is passed through untouched, so one class serves many
 * small scoped lambdas that differ only in which helper they call.
 */
package unnamed;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.FlowRowScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material3.FloatingActionButtonKt;
import androidx.compose.material3.MenuKt;
import androidx.compose.material3.OutlinedTextFieldDefaults;
import androidx.compose.material3.SegmentedButtonDefaults;
import androidx.compose.material3.TextFieldDefaults;
import androidx.compose.material3.TextFieldLabelScope;
import androidx.compose.runtime.Composer;

import de.daldaro.core.mobile.forms.inspection.ui.formcards.InspectionFormCardKt;
import de.daldaro.core.mobile.speech.editor.SpeechTextEditorButtonKt;
import de.daldaro.core.mobile.ui.components.messagebox.MessageBoxKt;
import de.daldaro.core.mobile.ui.previewutils.PreviewUtilsKt;
import de.daldaro.sdk.hospital.ui.components.HospitalSettingsModalKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposableLambda3 implements Function3 {
    public final Function2 content;
    public final int kind;

    /**
     * kind is not checked here; any value outside 0 to 13 later falls to the default branch.
     */
    public ComposableLambda3(int kind, Function2 function2) {
        this.kind = kind;
        this.content = function2;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        // The cast type of arg1 depends on kind: AnimatedVisibilityScope for 0, 4, 9 and 12,
        // BoxScope for 5 to 8, RowScope for 2, 3 and 13, FlowRowScope for 1 and 11; a scope of
        // another type throws ClassCastException.
        switch (kind) {
            case 0:
                AnimatedVisibilityScope animatedVisibilityScope = (AnimatedVisibilityScope) arg1;
                // The Integer in arg3 is unboxed, so a null there throws before the call is made.
                return FloatingActionButtonKt.d(this.content, animatedVisibilityScope, (Composer) arg2, ((Integer) arg3).intValue());
            case 1:
                FlowRowScope FlowRow = (FlowRowScope) arg1;
                Composer composer = (Composer) arg2;
                int intValue = ((Integer) arg3).intValue();
                return HospitalSettingsModalKt.g(this.content, FlowRow, composer, intValue);
            case 2:
                RowScope Row = (RowScope) arg1;
                Composer composer2 = (Composer) arg2;
                int intValue2 = ((Integer) arg3).intValue();
                // Here and in cases 3 and 13 the scope comes before content in the argument list,
                // the reverse of the other cases.
                return InspectionFormCardKt.c(Row, this.content, composer2, intValue2);
            case 3:
                RowScope Row2 = (RowScope) arg1;
                Composer composer3 = (Composer) arg2;
                int intValue3 = ((Integer) arg3).intValue();
                return InspectionFormCardKt.e(Row2, this.content, composer3, intValue3);
            case 4:
                return MenuKt.j(this.content, (AnimatedVisibilityScope) arg1, (Composer) arg2, ((Integer) arg3).intValue());
            case 5:
                return MenuKt.c(this.content, (BoxScope) arg1, (Composer) arg2, ((Integer) arg3).intValue());
            case 6:
                return MenuKt.z(this.content, (BoxScope) arg1, (Composer) arg2, ((Integer) arg3).intValue());
            case 7:
                return MenuKt.D(this.content, (BoxScope) arg1, (Composer) arg2, ((Integer) arg3).intValue());
            case 8:
                return MenuKt.p(this.content, (BoxScope) arg1, (Composer) arg2, ((Integer) arg3).intValue());
            case 9:
                return MessageBoxKt.l(this.content, (AnimatedVisibilityScope) arg1, (Composer) arg2, ((Integer) arg3).intValue());
            case 10:
                return OutlinedTextFieldDefaults.g(this.content, (TextFieldLabelScope) arg1, (Composer) arg2, ((Integer) arg3).intValue());
            case 11:
                return PreviewUtilsKt.d(this.content, (FlowRowScope) arg1, (Composer) arg2, ((Integer) arg3).intValue());
            case 12:
                return SegmentedButtonDefaults.c(this.content, (AnimatedVisibilityScope) arg1, (Composer) arg2, ((Integer) arg3).intValue());
            case 13:
                RowScope Row3 = (RowScope) arg1;
                Composer composer4 = (Composer) arg2;
                int intValue4 = ((Integer) arg3).intValue();
                return SpeechTextEditorButtonKt.a(Row3, this.content, composer4, intValue4);
            // Reached for kind 14 and any other unlisted value, forwarding with a
            // TextFieldLabelScope like case 10 but to TextFieldDefaults.g.
            default:
                return TextFieldDefaults.g(this.content, (TextFieldLabelScope) arg1, (Composer) arg2, ((Integer) arg3).intValue());
        }
    }
}
